/*
 * Lays out a full-width row with a leading icon, a one-line label and a trailing slot filled by
 * the caller, all tinted from the current accent palette. Render is a RowScope extension, so it
 * can only be called from inside another Row.
 */
package app.premium

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.accent.LocalAccentColors

class NoteButtonContent(
    private val icon: ImageVector,
    private val text: String,
    private val content: @Composable RowScope.() -> Unit,
) {
    @Composable
    fun RowScope.Render() {
        val jTheme = LocalAccentColors.current

        // The icon and trailing slot keep their natural widths, and weight(1f) on the text gives
        // it whatever is left. A long label is therefore cut off with an ellipsis instead of
        // pushing the slot out of the row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(18.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null description marks the icon as decorative, since the label beside it carries
            // the meaning.
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = jTheme.iconTint
            )

            Text(
                text = text,
                color = jTheme.textPrimary,
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium
            )

            // Trailing slot supplied by the caller
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                content()
            }
        }
    }
}
