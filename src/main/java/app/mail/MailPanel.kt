/*
 * Shows content in a column whose height follows state.height, and the content scrolls when it is
 * taller. A vertical drag moves the height at once by the drag distance. On release, the height
 * animates to maxHeight after an upward drag and to minHeight otherwise. Each change in the
 * content's measured height snaps the panel to that height. All changes run in the composition's
 * coroutine scope and are clamped to the state's bounds.
 */
package app.mail

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object MailPanel {

    @Composable
    fun Content(
        state: MailState,
        modifier: Modifier = Modifier,
        content: @Composable ColumnScope.() -> Unit
    ) {

        val coroutineScope = rememberCoroutineScope()

        val density = LocalDensity.current
        val scrollState = rememberScrollState()

        // Dragging changes the panel height by the drag distance.
        val onDelta: (Float) -> Unit = remember(density, state, coroutineScope) {
            { delta ->
                coroutineScope.launch {
                    // Deltas arrive in pixels, so they are converted to dp and subtracted: at
                    // density 2, a downward delta of 30 px takes a 200 dp panel to 185 dp, while
                    // upward drags make it taller.
                    AnimateScrollStepAlt(
                        state,
                        state.height.value.value - with(density) { delta.toDp() }.value
                    )
                }
            }
        }
        val draggableState = rememberDraggableState(onDelta)

        val onDragStopped: suspend CoroutineScope.(Float) -> Unit = remember(coroutineScope, state) {
            { velocity ->
                coroutineScope.launch {
                    // Negative velocity means the drag ended moving up, which opens the panel to
                    // maxHeight.
                    AnimateScrollStep(state, if (velocity < 0f) state.maxHeight else state.minHeight)
                }
            }
        }

        // The height is applied before verticalScroll, so content taller than the panel scrolls
        // inside it.
        Column(
            modifier = modifier
                .draggable(
                    state = draggableState,
                    orientation = Orientation.Vertical,
                    onDragStopped = onDragStopped
                )
                .height(state.height.value)
                .verticalScroll(scrollState)
        ) {

            // Inside the scroll container the inner column is measured with unbounded height, so
            // this reports the content's full height.
            val onSizeChanged: (IntSize) -> Unit = remember(density, state, coroutineScope) {
                { size ->
                    coroutineScope.launch {
                        AnimateScrollStepAlt(state, with(density) { size.height.toDp() }.value)
                    }
                }
            }

            Column(
                modifier = Modifier.onSizeChanged(onSizeChanged)
            ) {
                content()
            }
        }

    }

}
