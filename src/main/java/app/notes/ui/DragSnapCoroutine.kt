/*
 * When the recording flag is set, asks the bring-into-view requester to scroll a rectangle into
 * view, built from the field's selection bounds and stretched downward by the overlay height.
 * Everything runs inside runCatching, so a missing layout or a thrown error just ends the call.
 */
package app.notes.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope

/**
 * Brings the cursor area of [textFieldValue] into view, extended below by [overlayHeight].
 * Failures (e.g. no layout result yet) are ignored.
 */
@OptIn(ExperimentalFoundationApi::class)
internal suspend fun CoroutineScope.dragSnapCoroutine(
    isRecordingState: MutableState<Boolean>,
    textFieldValue: TextFieldValue,
    overlayHeight: Float,
    bringIntoViewRequester: BringIntoViewRequester,
    layoutResultState: MutableState<TextLayoutResult?>,
) {
    if (isRecordingState.value) {
        runCatching {
            // The !! throws while no layout result is stored yet; runCatching swallows it, so
            // nothing scrolls before the first layout.
            val target = textFieldValue.selectionBounds(layoutResultState.value!!)
            bringIntoViewRequester.bringIntoView(selectionBounds(target, overlayHeight))
        }
    }
}

/**
 * Only the bottom edge changes: a target from top 100 to bottom 120 with overlayHeight 48 becomes
 * 100 to 168.
 */
private fun selectionBounds(
    target: androidx.compose.ui.geometry.Rect,
    overlayHeight: Float,
): androidx.compose.ui.geometry.Rect = target.copy(
    top = target.top,
    left = target.left,
    right = target.right,
    bottom = target.bottom + overlayHeight,
)
