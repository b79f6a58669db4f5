/*
 * While flingState is true, scrolls the rich text's selection end into view, finding the cursor
 * rectangle in the latest text layout and handing it to the BringIntoViewRequester.
 */
package app.ui

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import com.mohamedrejeb.richeditor.model.RichTextState as NoteContent
import kotlinx.coroutines.CoroutineScope

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
class FlingCoroutine(
    val flingState: MutableState<Boolean>,
    val source: NoteContent,
    val offset: Float,
    val savedSelectionState: BringIntoViewRequester,
    val selectionState: MutableState<TextLayoutResult?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flinging = flingState.value

        if (flinging) {
            // Failures while bringing the selection into view are ignored
            runCatching {
                val fieldValue = source.selection
                // With no layout yet this throws, and runCatching turns that into doing nothing.
                val layoutResult = selectionState.value!!
                // Clamping keeps the index valid for this layout: an end of 12 in 10 characters
                // becomes 10.
                val newLayoutSelection = layoutResult.getCursorRect(fieldValue.end.coerceIn(0, layoutResult.layoutInput.text.length))
                // Growing the bottom by offset keeps room below the cursor, e.g. bottom 200 with
                // offset 48 gives 248.
                val bounds = newLayoutSelection.copy(bottom = newLayoutSelection.bottom + offset)
                savedSelectionState.bringIntoView(bounds)
            }
        }
    }

}
