/*
 * Renders a fixed-size icon and a one-line bold label side by side in a centered row, as a
 * composable slot function usable wherever `@Composable (RowScope) -> Unit` is expected. Unlike
 * the action button it has no selected state, ripple or size parameters: the 32 dp icon, the 10 sp
 * text and the padding are constant, and both the icon tint and the text use the accent content
 * color.
 */
package app.ui

import app.ui.accent.LocalAccentColors
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class NoteLabelButton(
    private val icon: ImageVector ,
    val label: String

) : @Composable (RowScope) -> Unit  {

    @Composable
    override fun invoke(
         rowScope: RowScope
    ) {
        val modifier = Modifier.padding(horizontal = 8.dp, vertical = 12.dp)
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label doubles as the icon's content description, so screen readers announce the
            // same text that is shown.
            Image(
                imageVector = icon,
                contentDescription = label,
                modifier = Modifier.size(32.dp),
                colorFilter = ColorFilter.tint(LocalAccentColors.current.content)
            )
            Text(
                text = label,
                modifier = Modifier.padding(top = 2.dp),
                color = LocalAccentColors.current.content,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
