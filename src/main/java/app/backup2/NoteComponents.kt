/*
 * Holds two dialog helpers: showEditDialog wraps NoteEditContent for a note in a basic alert
 * dialog and passes the current LocalResourceContextHolder value along, and showTextButton draws a
 * full-width tappable text row.
 */
package app.backup2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import app.mail.LocalResourceContextHolder
import app.ui.UiMessage
import app.ui.text

// Shows the edit dialog for the note; nothing is shown while there is no note.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun showEditDialog(
    note: UiMessage?,
    onEdit: (Any?) -> Any?,
    onDismiss: () -> Unit
) {
    if (note == null) {
        return
    }
    val settings = LocalResourceContextHolder.current
    // With usePlatformDefaultWidth off, the dialog takes the width its content asks for instead of
    // the platform default; onDismiss and onEdit go to NoteEditContent unchanged.
    BasicAlertDialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        NoteEditContent(note, settings, onDismiss, onEdit)
    }
}

@Composable
internal fun showTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Because clickable is applied before padding, taps anywhere in the padded full-width row
    // trigger onClick, not just taps on the text.
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        fontSize = 14.sp
    )
}
