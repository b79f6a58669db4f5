/*
 * Shows a row-scoped text button labelled from a string resource, padded only at its end by 4dp,
 * that calls onClick when pressed.
 */
package calendar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.notes.ui.defaultTextButton as textButton

@Composable
fun RowScope.NoteTitle(onClick: () -> Unit) {
    textButton(
        text = stringResource(2131821036),
        onClick = onClick,
        modifier = Modifier.padding(start = 0.dp, end = 4.dp)
    )
}
