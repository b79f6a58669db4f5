/*
 * Draws one line of Glance widget text, combining colour, size and alignment into a single
 * TextStyle.
 */
package app.widget.text

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import androidx.compose.ui.unit.TextUnit

/** A widget text line in the given colour, size and alignment. */
object BaseText {
    /**
     * The modifier passes through unchanged, so sizing and padding stay with the caller.
     */
    @Composable
    fun text(text: String, modifier: GlanceModifier, color: ColorProvider, fontSize: TextUnit, textAlign: TextAlign) =
        Text(text, modifier, TextStyle(color = color, fontSize = fontSize, textAlign = textAlign))
}
