package app.widget

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.Note
import app.notes.ui.NoteList
import app.notes.ui2.EmptyStateView
import app.notes.ui2.NoteArchiveMode

/**
 * Scaffold content with the list of widget items, or the empty state when there are none.
 */
class ItemListScaffold(
    private val items: List<Note>,
    private val onItemClick: (Note) -> Unit
) {

    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The scaffold padding goes on the column, so the empty view and the list both get it.
        Column(
            modifier = Modifier.padding(padding)
        ) {
            if (items.isEmpty()) {
                // The empty view always uses ALL mode here, whatever the items came from.
                EmptyStateView(NoteArchiveMode.ALL)
            } else {
                // Every optional argument is null or false, leaving the item click as the only
                // handler passed to the list.
                NoteList(
                    items = items,
                    onItemClick = onItemClick,
                    nativeAdsViewModel = null,
                    noteStates = null,
                    isArchive = false,
                    onPinClick = null,
                    onItemLongClick = null,
                    folderState = null,
                    bookmarkSummary = null
                )
            }
        }
    }
}

/** The notes list with only the click handler, as this list passes it: every other option is off. */
@Composable
private fun NoteList(
    items: List<Note>, onItemClick: (Note) -> Unit, nativeAdsViewModel: Any?, noteStates: Any?, isArchive: Boolean,
    onPinClick: Any?, onItemLongClick: Any?, folderState: Any?, bookmarkSummary: Any?
) = NoteList(notes = items, onNoteClick = onItemClick)
