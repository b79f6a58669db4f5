package app.notes.ui

import androidx.compose.foundation.layout.RowScope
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
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(
        p1: RowScope,
        p2: Composer,
        p3: Int,
    ) {
        val composer = p2
        val changed = p3
        // When bit 16 is set, bit 1 is clear and the composer is skipping, the text is not emitted
        // and the group is skipped instead.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val textOverflow = when (fontWeight) {
                2 -> TextOverflow.Ellipsis
                3 -> TextOverflow.Visible
                else -> TextOverflow.Clip
            }
            composeIn(composer) {
                Text(text, color = Color(color.toULong()), overflow = textOverflow, maxLines = overflow, style = textStyle)
            }
        }
    }
}
