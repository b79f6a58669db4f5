package app.pattern

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Actions of the NoteTopAppBar: a reset button shown while both states are true. */
class NoteTopAppBarContent(
    val visibleState: State<Boolean>,
    val enabledState: MutableState<Boolean>,
    val items: SnapshotStateList<Any?>,
) : Function3<Any?, Any?, Any?, Any?> {

    // The composable body as a (scope, composer, changed) function.
    private val body: @Composable RowScope.() -> Unit = {
        if (visibleState.value && enabledState.value) {
            // Only the end padding, 16, is set; the other three stay at their defaults.
            val modifier = Modifier.padding(end = 16.dp)
            // Created only when nothing is remembered yet, so the handler stays bound to the items
            // given on first composition.
            val onClickAction = remember { ResetClickHandler(items, 1) }
            ResetButton(modifier) { onClickAction() }
        }
    }

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (body as (Any?, Any?, Any?) -> Any?).invoke(o, o1, o2)
        return Unit
    }
}
