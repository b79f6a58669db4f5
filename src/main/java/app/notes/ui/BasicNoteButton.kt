/*
 * Draws an image as row content, called with the row scope, the composer and change flags. The
 * tint comes from containerColor, with alpha set to 0.35 when alwaysEnabled is false. The width in
 * dp is handed to WidgetPreconditions.thenIf together with whether width is a number.
 */
package app.notes.ui

import app.compiled.*

import androidx.compose.foundation.Image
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
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        p1 as androidx.compose.foundation.layout.RowScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // The image is emitted unless bit 16 of changed is set, bit 1 is clear and composer.x()
        // returns true.
        if ((changed and 17) == 16 && composer.x()) {
            composer.N()
        } else {
            // A null containerColor leaves the image untinted.
            val composeModifier2 = if (containerColor != null) {
                val composeModifier = containerColor
                val composeModifier3 = if (!alwaysEnabled) {
                    // copy sets alpha to 0.35 rather than scaling it, so an opaque colour and a
                    // half-transparent one both end up 35% opaque.
                    composeModifier.copy(alpha = 0.35f)
                } else composeModifier
                ColorFilter.tint(composeModifier3)
            } else null
            val modifier = Modifier
            composeIn(composer) { Image(
                baselineShift,
                buttonText,
                WidgetPreconditions.thenIf(modifier, !width.isNaN(), modifier.size(width.dp)),
                colorFilter = composeModifier2,
            ) }
        }
        return Unit
    }
}
