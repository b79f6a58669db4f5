package app.brush

import androidx.compose.ui.graphics.Color

/**
 * The drawing tools in palette order: marker, pen, pencil (textured), highlighter, eraser. The
 * canvas brush for each is built in CallbackDispatcher kind 1.
 */
enum class BrushType { SOLID, INK, GRID, CRAYON, SPRAY;

    companion object {
        /** The eraser, as the tool-options check names it. */
        val ERASER = SPRAY
    }
}

/** A drawing brush: colour, stroke width (dp), tool and opacity. */
data class BrushState(
    val color: Color,
    val strokeWidth: Float,
    val type: BrushType,
    val alpha: Float = 1f,
) {
    /** For Java callers: the colour as its packed value, the width in whole dp. */
    constructor(color: Long, width: Int, type: BrushType, alpha: Float) : this(Color(color.toULong()), width.toFloat(), type, alpha)

    /** The tool, under the name the compiled tool-options check reads. */
    val c: BrushType get() = type

    /** The stroke width in dp, under the name the drawing screen's width picker reads. */
    val b: androidx.compose.ui.unit.Dp get() = androidx.compose.ui.unit.Dp(strokeWidth)
}
