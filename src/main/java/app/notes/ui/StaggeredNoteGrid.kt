/*
 * Adds one lazy staggered grid item per note, keyed by note id, and hands each item to
 * NoteItemLambda with the shared selection, search and callback arguments.
 */
package app.notes.ui

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.ui.hapticfeedback.HapticFeedback
import app.model.Media
import app.model.Note
import app.model.NoteTask

fun LazyStaggeredGridScope.StaggeredNoteGrid(
        notes: List<Note>,
        selectedNotes: List<Note>,
        isSelectionMode: Boolean,
        onNoteClick: (Note) -> Unit,
        hapticFeedback: HapticFeedback,
        onNoteLongClick: (Note) -> Unit,
        searchQuery: String,
        onTaskToggle: (NoteTask) -> Unit,
        isDownloadingMedia: (Media) -> Boolean = { false }
) {
    // Id keys let the grid keep each item's state and position with its note when the list
    // reorders. Ids must be unique, because lazy layouts throw on duplicate keys.
    items(
            items = notes,
            key = { it.id }
    ) { note ->
        NoteItemLambda(
                note = note,
                selectedNotes = selectedNotes,
                isSelectionMode = isSelectionMode,
                onNoteClick = onNoteClick,
                hapticFeedback = hapticFeedback,
                onNoteLongClick = onNoteLongClick,
                searchQuery = searchQuery,
                onTaskToggle = onTaskToggle,
                isDownloadingMedia = isDownloadingMedia
        )
    }
}
