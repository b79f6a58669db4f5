/*
 * Switches between two top bars on each recomposition, following the list state's selection mode.
 * The selection bar gets the counts and the select-all and cancel callbacks; the plain bar gets
 * the trash title, back, search and, when notes exist, a delete action that only opens sheetState.
 */
package app.appbar

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ads.base.NoteSelectionHelper
import app.mail.ToggleState
import app.notes.ui.VoiceNoteEntry
import app.notes.ui2.SelectionTitleBar
import app.state.UiState
import app.ui.show
import com.lanvavia.notes.R

/**
 * The trash screen's top bar: the selection count with select-all and cancel while notes are
 * selected, otherwise the title with back, search, and empty-trash (opens [sheetState]'s
 * confirmation).
 */
@Composable
fun TrashTopBar(
    state: UiState,
    onToggleAllSelected: () -> Unit,
    onCancelSelection: () -> Unit,
    onNavigate: () -> Unit,
    onSearch: () -> Unit,
    sheetState: ToggleState,
) {
    // Any state other than SuccessState reads as not selecting, so loading states show the plain
    // bar.
    if (NoteSelectionHelper.isInSelectedMode(state)) {
        // For 2 of 5 trashed notes selected, this passes 2 and 5.
        SelectionTitleBar(
            selectedCount = NoteSelectionHelper.selectedNotes(state).size,
            totalCount = NoteSelectionHelper.notes(state).size,
            onToggleAllSelected = onToggleAllSelected,
            onCancelSelection = onCancelSelection
        )
    } else {
        // Zero insets, so this bar adds no system-bar padding.
        VoiceNoteEntry(
            text = stringResource(R.string.trash),
            windowInsets = WindowInsets(0, 0, 0, 0),
            onNavigationClick = onNavigate,
            actions = {
                IconButton(onClick = onSearch) {
                    Icon(Icons.Default.Search, contentDescription = null)
                }
                if (NoteSelectionHelper.notes(state).isNotEmpty()) {
                    // Hidden when the trash is empty; tapping only turns sheetState on.
                    IconButton(onClick = { sheetState.show() }) {
                        Icon(Icons.Default.Delete, contentDescription = null)
                    }
                }
            }
        )
    }
}
