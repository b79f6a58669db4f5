/*
 * Shows a bold labelLarge text from a raw string resource id as the content of a button row,
 * struck through when enabled is true and plain otherwise.
 */
package app.pattern

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

@Composable
fun RowScope.NoteBasicButtonContent(enabled: Boolean) {
    Text(
        stringResource(2131820734),
        fontWeight = FontWeight.Bold,
        textDecoration = if (enabled) TextDecoration.LineThrough else null,
        style = MaterialTheme.typography.labelLarge,
    )
}
