/*
 * Chooses the trash body from the UI state, inside the scaffold padding. The result is an
 * empty-trash message, or a grid of trashed notes with a restore/delete row while notes are
 * selected.
 */
package trash

import app.ui.show
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.state.UiState
import app.state.SuccessState
import app.model.Media
import app.model.ViewLayout
import app.notes.ui.LoadingView
import app.notes.ui.NoteList
import app.mail.ToggleState
import app.model.Note

@Composable
fun TrashScreenContent(
    state: UiState,
    onNoteClick: (Note) -> Unit,
    onToggleSelected: (Note) -> Unit,
    isDownloadingMedia: (Media) -> Boolean,
    sheetState: ToggleState,
    onRestoreSelected: () -> Unit,
    padding: PaddingValues
) {
    Column(Modifier.padding(padding)) {
        // Any state other than SuccessState, including the initial one before notes arrive, falls
        // back to the loading view.
        when (state) {
            is SuccessState -> {
                if (state.notes.isEmpty()) {
                    EmptyTrashMessage()
                } else {
                    // Always shown as a grid. Weight 1f gives the list only the height left over,
                    // so the action row below it stays on screen. A long press toggles a note's
                    // selection.
                    NoteList(
                        state.notes,
                        onNoteClick,
                        Modifier.weight(1f),
                        ViewLayout.GRID,
                        state.isInSelectedMode,
                        state.selectedNotes,
                        onNoteLongClick = onToggleSelected,
                        isDownloadingMedia = { isDownloadingMedia(it) }
                    )
                    if(state.isInSelectedMode) {
                        // Delete only opens the shared confirmation sheet, while restore runs at
                        // once without asking.
                        TrashActions(sheetState::show, onRestoreSelected)
                    }
                }
            }
            else -> LoadingView()
        }
    }
}
