/*
 * These composables build the trash screen. TrashScreen makes one toggle state and shares it with
 * a confirm dialog, the top bar and TrashScreenContent. Any delete request from those parts opens
 * the same confirmation, and confirming decides at that moment whether to delete the selection or
 * everything. Back presses are taken over only while notes are selected. The two dialog wrappers
 * put a message into ConfirmActionDialog and leave the buttons to the shared action rows.
 */
package trash

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.state.UiState
import app.state.SuccessState
import app.ads.base.rememberDialogState as rememberToggleState
import app.backup2.showConfirmDialog
import app.ui.accent.LocalAccentColors
import app.model.Media
import app.model.Note
import app.icons.EmptyNoteIcon
import app.notes.ui.ElevatedTextButton as AppButton
import app.notes.ui.ConfirmActionDialog
import app.notes.ui.ItemCountActions
import app.notes.ui.RestoreOrDeleteActions
import app.ads.base.NoteSelectionHelper
import app.appbar.TrashTopBar
import com.lanvavia.notes.R

/**
 * Two buttons of equal width (weight 1f each) sit side by side. The first calls onRestore; the
 * second calls onDelete and takes the secondary accent colours. Both labels come from resource
 * ids.
 */
@Composable
fun TrashActions(onDelete: () -> Unit, onRestore: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppButton(
            text = stringResource(2131820984),
            modifier = Modifier.weight(1f),
            onClick = onRestore
        )
        AppButton(
            text = stringResource(2131820701),
            modifier = Modifier.weight(1f),
            containerColor = LocalAccentColors.current.secondaryButtonContainer,
            contentColor = LocalAccentColors.current.secondaryButtonContent,
            onClick = onDelete
        )
    }
}

/**
 * Fills the space it is given and centres a decorative icon (no content description) above the
 * trash-empty text. TrashScreenContent shows it when the trashed list is empty.
 */
@Composable
fun EmptyTrashMessage() {
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = EmptyNoteIcon.getEmptyNote(),
            contentDescription = null,
            modifier = Modifier.size(96.dp),
            tint = LocalAccentColors.current.iconTint
        )
        Text(
            text = stringResource(R.string.trash_empty),
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 24.dp),
            color = LocalAccentColors.current.textColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

/**
 * Holds no note state of its own: every user action is passed out through the callbacks. The only
 * local state is the toggle that opens the delete confirmation.
 */
@Composable
fun TrashScreen(
    state: UiState,
    onNavigate: () -> Unit,
    onSearch: () -> Unit,
    onNoteClick: (Note) -> Unit,
    onDeleteAll: () -> Unit,
    onToggleSelected: (Note) -> Unit,
    onDeleteSelected: () -> Unit,
    onRestoreSelected: () -> Unit,
    onToggleAllSelected: () -> Unit,
    onCancelSelection: () -> Unit,
    isDownloadingMedia: (Media) -> Boolean
) {
    // The top bar, the content's delete button and the confirm dialog all share this one toggle,
    // so they open the same confirmation.
    val sheetState = rememberToggleState()
    val isInSelectedMode = NoteSelectionHelper.isInSelectedMode(state)

    // Only enabled in selection mode, where back leaves the selection instead of navigating away.
    BackHandler(enabled = isInSelectedMode, onCancelSelection)

    // The target is chosen when the user confirms, not when the dialog opens. A SuccessState in
    // selection mode deletes only the selection. Any other state, including one that is not a
    // SuccessState, runs onDeleteAll.
    showConfirmDialog(
        sheetState,
        stringResource(R.string.delete_forever_title),
        stringResource(R.string.delete_forever_message),
        secondaryText = stringResource(R.string.cancel_action),
        confirmText = stringResource(R.string.delete),
        onConfirm = { if (state is SuccessState && state.isInSelectedMode) onDeleteSelected() else onDeleteAll() }
    )

    Scaffold(
        topBar = {
            TrashTopBar(state, onToggleAllSelected, onCancelSelection, onNavigate, onSearch, sheetState)
        },
        containerColor = LocalAccentColors.current.background,
        contentColor = LocalAccentColors.current.onBackground
    ) { padding ->
        TrashScreenContent(
            state = state,
            onNoteClick = onNoteClick,
            onToggleSelected = onToggleSelected,
            isDownloadingMedia = isDownloadingMedia,
            sheetState = sheetState,
            onRestoreSelected = onRestoreSelected,
            padding = padding
        )
    }
}

/**
 * The message is the count, a space, then the items string, so a count of 3 reads "3 " followed by
 * that text. The count and the total go to ItemCountActions.
 */
@Composable
fun ItemCountDialog(
    count: Int,
    totalCount: Int,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    ConfirmActionDialog(
        message = "$count ${stringResource(R.string.items)}",
        onCancelClicked = onCancel
    ) {
        ItemCountActions(onConfirm, count, totalCount)
    }
}

/**
 * Dismissing calls onDismissRequest, and isSelectedMode is passed unchanged to
 * RestoreOrDeleteActions along with both callbacks.
 */
@Composable
fun RestoreOrDeleteDialog(
    isSelectedMode: Boolean,
    onDismissRequest: () -> Unit,
    onRestore: () -> Unit,
    onDelete: () -> Unit
) {
    ConfirmActionDialog(
        message = stringResource(R.string.confirm_whether_you_want_to_restore_or_delete_note),
        onCancelClicked = onDismissRequest
    ) {
        RestoreOrDeleteActions(onRestore, onDelete, isSelectedMode)
    }
}
