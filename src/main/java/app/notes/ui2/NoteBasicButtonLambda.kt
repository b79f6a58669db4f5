/*
 * NoteBasicButtonLambda lays out a row with an icon followed by a label, both in the current
 * accent color, spaced 3dp apart, vertically centred and padded 12dp above and below. The same
 * text serves as the visible label and as the icon's content description.
 */
package app.notes.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.accent.LocalAccentColors

internal class NoteBasicButtonLambda(
    private val icon: ImageVector, private val text: String) {

    @Composable
    operator fun invoke(scope: RowScope) {
        Row(
            modifier = Modifier.padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(3.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val b1 = LocalAccentColors.current.accent
            val b = text
            // The icon is forced to 32dp, whatever the vector's default size.
            Icon(icon, b, Modifier.size(32.dp), b1)
            val textStyle = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.SemiBold)
            val fontSize = 10.sp
            val textColor = LocalAccentColors.current.accent
            // Because the explicit 10.sp fontSize takes precedence over the size in the labelSmall
            // style, only the SemiBold weight and the other style attributes come from the copy.
            Text(text = b, color = textColor, fontSize = fontSize, style = textStyle)
        }
    }
}
