package app.notes.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.ads.base.WidgetPreconditions

/** Row content of a button: the image, tinted by containerColor. */
class BasicNoteButton(
    private val containerColor: Color?,
    private val width: Float,
    private val baselineShift: ImageVector,
    private val buttonText: String,
    private val alwaysEnabled: Boolean,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(
        p1: RowScope,
        p2: Composer,
        p3: Int,
    ) {
        val composer = p2
        val changed = p3
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A null containerColor leaves the image untinted.
            val composeModifier2 = if (containerColor != null) {
                val composeModifier = containerColor
                // When not alwaysEnabled, the color is taken at 0.35 alpha before it becomes the
                // tint.
                val composeModifier3 = if (!alwaysEnabled) {
                    composeModifier.copy(alpha = 0.35f)
                } else composeModifier
                ColorFilter.tint(composeModifier3)
            } else null
            val modifier = Modifier
            val imageModifier = WidgetPreconditions.thenIf(modifier, !width.isNaN(), modifier.size(width.dp))
            composeIn(composer) {
                Image(baselineShift, buttonText, imageModifier, colorFilter = composeModifier2)
            }
        }
    }
}
