/*
 * Draws a text label as row content, using the colour, overflow mode, line limit and style
 * captured at construction.
 */
package app.notes.ui

import app.compiled.*

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * Row content of a button: its label. fontWeight holds the text overflow (1 clip, 2 ellipsis,
 * 3 visible) and overflow the most lines.
 */
class ButtonLabel(
    private val text: String,
    private val color: Long,
    private val fontWeight: Int,
    private val overflow: Int,
    private val textStyle: TextStyle,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        p1 as androidx.compose.foundation.layout.RowScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // The label is emitted unless bit 16 of changed is set, bit 1 is clear and composer.x()
        // returns true.
        if ((changed and 17) == 16 && composer.x()) {
            composer.N()
        } else {
            // Any fontWeight other than 2 or 3 falls back to Clip. color is read as the raw packed
            // bits of a Compose Color through toULong.
            composeIn(composer) { Text(text, color = Color(color.toULong()), overflow = if (fontWeight == 2) TextOverflow.Ellipsis else if (fontWeight == 3) TextOverflow.Visible else TextOverflow.Clip, maxLines = overflow, style = textStyle) }
        }
        return Unit
    }
}
