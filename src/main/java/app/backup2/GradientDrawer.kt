/*
 * Holds one packed Compose color value and a mode, and its invoke behaves by mode: mode 0 draws
 * over content, mode 1 hands back the raw color, and any other mode recolors a BrushState.
 */
package app.backup2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.brush.BrushState

internal class GradientDrawer : (Any?) -> Any? {
    val color: Long
    val mode: Int

    constructor(color: Long, mode: Int) {
        this.mode = mode
        this.color = color
    }

    override fun invoke(input: Any?): Any? {
        when (mode) {
            0 -> {
                val drawScope = input as ContentDrawScope
                // Content is drawn first so the gradient rect paints over it; Compose resolves the
                // infinite end offset to the draw height, so the fade spans the whole box.
                drawScope.drawContent()
                // Vertical gradient: the color at both ends, transparent in between.
                val brush = Brush.linearGradient(
                    listOf(
                        Color(color.toULong()),
                        Color.Transparent,
                        Color.Transparent,
                        Color(color.toULong())
                    ),
                    Offset(0.0f, 0.0f),
                    Offset(0.0f, Float.POSITIVE_INFINITY),
                    TileMode.Clamp
                )
                drawScope.drawRect(brush)
                return Unit
            }
            1 -> {
                return color
            }
            else -> {
                // Any mode besides 0 and 1 expects a BrushState input and returns a copy with its
                // color replaced; any other input type throws ClassCastException.
                val brushState = input as BrushState
                return brushState.copy(color = Color(color.toULong()))
            }
        }
    }
}
