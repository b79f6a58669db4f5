package app.ads.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.backup2.showConfirmDialog
import app.mail.ToggleState
import com.lanvavia.notes.R

/** A dialog's open flag, closed at first and kept across recompositions. */
@Composable
fun rememberDialogState(): ToggleState = remember { ToggleState(false) }

/** Asks before the selected notes go; confirming runs [onConfirm]. */
@Composable
fun DeleteNotesDialog(state: ToggleState, onConfirm: () -> Unit) {
    showConfirmDialog(
        state = state,
        title = stringResource(R.string.delete_notes_title),
        content = stringResource(R.string.delete_notes_message),
        secondaryText = stringResource(R.string.cancel_action),
        confirmText = stringResource(R.string.delete),
        onConfirm = onConfirm
    )
}

/** [modifier] followed by [other] when [condition] holds, else [modifier] alone. */
fun Modifier.thenIf(condition: Boolean, other: Modifier): Modifier = WidgetPreconditions.thenIf(this, condition, other)
