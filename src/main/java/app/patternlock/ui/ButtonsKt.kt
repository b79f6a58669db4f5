/*
 * Wraps the shared note button at the theme's button height, with fully rounded corners and 8 dp
 * side padding. Inside it, an accent-tinted icon sits before a body-large label.
 */
package app.patternlock.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.notes.ui.BasicNoteButton
import app.ui.accent.LocalAccentColors
import app.dimens.Dimens

/** A pill-shaped button with an icon and a label. */
@Composable
fun ActionButton(text: String, icon: ImageVector, onClick: () -> Unit) {
    BasicNoteButton(
        onClick,
        Modifier.height(Dimens.buttonHeight),
        shape = RoundedCornerShape(100),
        contentPadding = PaddingValues(horizontal = 8.dp),
    ) {
        // The label text also serves as the icon's content description, so accessibility services
        // read the same words shown beside it.
        Icon(icon, text, tint = LocalAccentColors.current.primary)
        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = text,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
