package app.richtext

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.delay

// Shows the highlight at the given offset briefly, then clears it.
suspend fun resetHighlight(
    state: NoteContent,
    highlight: Offset,
) {
    state.highlightState.value = highlight
    // The highlight is cleared after 300 ms; cancellation during the delay leaves it set.
    delay(300)
    state.highlightState.value = null
}
