/*
 * Building blocks for confirmation dialogs: a dialog shell that shows a centred message above a
 * row of actions, and two button sets written as RowScope extensions to fill that row. Each button
 * has weight 1f, so the buttons split the row width equally. Surface, text and button colours come
 * from the LocalAccentColors composition local.
 */
package app.notes.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.ui.accent.LocalAccentColors
import com.lanvavia.notes.R

/** A dialog with [message] over a row of actions; dismissing it calls [onCancelClicked]. */
@Composable
fun ConfirmActionDialog(message: String, onCancelClicked: () -> Unit, actions: @Composable RowScope.() -> Unit) {
    // Both the back button and a tap outside the dialog reach onCancelClicked, so every way of
    // dismissing the dialog goes through one callback.
    Dialog(onDismissRequest = onCancelClicked) {
        Surface(shape = RoundedCornerShape(24.dp), color = LocalAccentColors.current.surface) {
            Column(Modifier.padding(horizontal = 16.dp, vertical = 24.dp)) {
                Text(
                    text = message,
                    color = LocalAccentColors.current.primaryText,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(Modifier.height(24.dp))
                // The actions lambda becomes the Row's content, which gives the buttons the
                // RowScope that Modifier.weight needs; the buttons are 12.dp apart.
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp), content = actions)
            }
        }
    }
}

/** Deletes the [count] chosen items of [totalCount]; there must be at least one. */
@Composable
fun RowScope.ItemCountActions(onConfirm: () -> Unit, count: Int, totalCount: Int) {
    // The button is disabled when nothing is chosen and when count is greater than totalCount:
    // count 3 of totalCount 2 disables it, and count 2 of 2 enables it.
    ElevatedTextButton(
        text = stringResource(R.string.delete),
        modifier = Modifier.weight(1f),
        enabled = count in 1..totalCount,
        onClick = onConfirm
    )
}

/** Restore ([onRestore]) and delete ([onDelete]) buttons for the selected notes or the whole trash. */
@Composable
fun RowScope.RestoreOrDeleteActions(onRestore: () -> Unit, onDelete: () -> Unit, isSelectedMode: Boolean) {
    ElevatedTextButton(text = stringResource(R.string.restore), modifier = Modifier.weight(1f), onClick = onRestore)
    // Delete uses the secondary button colours so it looks different from Restore; because both
    // have weight 1f, each button takes half the row.
    ElevatedTextButton(
        text = stringResource(R.string.delete),
        modifier = Modifier.weight(1f),
        containerColor = LocalAccentColors.current.secondaryButtonContainer,
        contentColor = LocalAccentColors.current.secondaryButtonContent,
        onClick = onDelete
    )
}
