/*
 * Shows the notes in a staggered grid whose column count follows the chosen view layout. The item
 * content comes from StaggeredNoteGrid, which receives the list's callbacks and settings.
 * NoteItemLambda draws one note's card, and LoadingView shows a centred spinner. A card is shown
 * as selected by comparing note ids, not object equality, so a reloaded copy of a selected note
 * still appears selected.
 */
package app.notes.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import app.model.Media
import app.model.Note
import app.model.NoteTask
import app.model.ViewLayout
import app.ui.accent.LocalAccentColors

/** The notes as cards, two columns in the grid view and one in the list view. */
@Composable
fun NoteList(
    notes: List<Note>,
    onNoteClick: (Note) -> Unit,
    modifier: Modifier = Modifier,
    viewType: ViewLayout = ViewLayout.GRID,
    selectionMode: Boolean = false,
    selectedNotes: List<Note> = emptyList(),
    onNoteLongClick: (Note) -> Unit = {},
    isDownloadingMedia: (Media) -> Boolean = { false },
    searchQuery: String = "",
) {
    // The haptic feedback is read here, in composition, because the grid's item builder lambda is
    // not composable and cannot read a composition local.
    val hapticFeedback = LocalHapticFeedback.current
    // GRID gives two columns; any other layout, such as LINEAR, gives one.
    LazyVerticalStaggeredGrid(
        columns = StaggeredGridCells.Fixed(if (viewType == ViewLayout.GRID) 2 else 1),
        modifier = modifier,
        contentPadding = PaddingValues(12.dp),
        verticalItemSpacing = 12.dp,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        StaggeredNoteGrid(
            notes, selectedNotes, selectionMode, onNoteClick, hapticFeedback, onNoteLongClick, searchQuery, {},
            isDownloadingMedia
        )
    }
}

/** One note card of the list; a long press vibrates before it is handed on. */
@Composable
internal fun NoteItemLambda(
    note: Note,
    selectedNotes: List<Note>,
    isSelectionMode: Boolean,
    onNoteClick: (Note) -> Unit,
    hapticFeedback: HapticFeedback,
    onNoteLongClick: (Note) -> Unit,
    searchQuery: String,
    onTaskToggle: (NoteTask) -> Unit,
    isDownloadingMedia: (Media) -> Boolean,
) {
    NoteCard(
        note = note,
        onClick = { onNoteClick(note) },
        modifier = Modifier,
        isSelected = isSelectionMode && selectedNotes.any { it.id == note.id },
        label = searchQuery,
        onLongClick = {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            onNoteLongClick(note)
        },
        onTaskToggle = onTaskToggle,
        isDownloadingMedia = isDownloadingMedia
    )
}

/** A progress circle in the middle of the free space. */
@Composable
fun LoadingView() {
    // The box fills all the available space so that the spinner sits at its centre.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = LocalAccentColors.current.primary)
    }
}
