/*
 * Lays out a settings row: a leading icon with 16dp end padding, a title and description stacked
 * in a column, and a trailing slot supplied by the caller. The icon has no content description, so
 * accessibility relies on the two texts.
 */
package app.backup.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.accent.LocalAccentColors

@Composable
private fun RowScope.NoteButtonContent(
    icon: ImageVector,
    content: @Composable RowScope.() -> Unit,
    title: String,
    description: String,
) {
    Icon(icon, contentDescription = null, modifier = Modifier.padding(end = 16.dp))
    // weight(1f) gives the text column all width left after the icon and the trailing content,
    // pushing content() to the end edge.
    Column(modifier = Modifier.weight(1f)) {
        Text(title, fontSize = 16.sp, fontWeight = FontWeight.Medium)
        Text(description, color = LocalAccentColors.current.secondary, fontSize = 12.sp)
    }
    content()
}
