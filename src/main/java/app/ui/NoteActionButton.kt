/*
 * Renders an icon followed by a one-line bold label in a centered row, as a composable slot
 * function that can be passed wherever `@Composable (RowScope) -> Unit` is expected. The selected
 * flag chooses both the icon and its tint from the accent colors, while the label keeps the
 * content color in either state. No click handling happens here: the icon only draws an indication
 * for interactions emitted on the supplied source, so the caller that owns the clickable must
 * share that same source.
 */
package app.ui

import app.ui.accent.LocalAccentColors
import androidx.compose.foundation.Image
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

class NoteActionButton(
    private val contentPadding: Dp,
    private val selected: Boolean,
    private val selectedIcon: ImageVector,
    private val unselectedIcon: ImageVector,
    private val iconSize: Dp,
    private val interactionSource: InteractionSource,
    private val showRipple: Boolean,
    private val label: String,
    private val fontSize: TextUnit

) : @Composable (RowScope) -> Unit  {

    @Composable
    override fun invoke(
        rowScope: RowScope
    ) {
        val modifier = Modifier.padding(contentPadding)
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val icon = if ( selected ) selectedIcon else unselectedIcon
            val tint = if ( selected ) {
                LocalAccentColors.current.primary
            } else {
                LocalAccentColors.current.content
            }
            // An unbounded ripple may spread past the icon's bounds; when showRipple is false the
            // indication is null, so interactions on the source produce no visual effect at all.
            val indication = if ( showRipple ) ripple(bounded = false) else null
            Image(
                imageVector = icon,
                contentDescription = label,
                modifier = Modifier.size(iconSize).indication(interactionSource, indication),
                colorFilter = ColorFilter.tint(tint)
            )
            val labelModifier = Modifier.padding(
                top = 3.dp
            )

            // Line height equals the font size, so the single line adds no extra leading; a label
            // too long for the row is cut with an ellipsis instead of wrapping.
            Text (
                text = label,
                modifier = labelModifier,
                color = LocalAccentColors.current.content,
                fontSize = fontSize,
                fontWeight = FontWeight.Bold,
                lineHeight = fontSize,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
