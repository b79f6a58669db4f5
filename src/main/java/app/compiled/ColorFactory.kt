package app.compiled

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/**
 * `app.cache.actions.ColorFactory` of the compiled palettes (that package is androidx.compose.ui.graphics):
 * fromArgb is ColorKt.Color(argb), kept as the packed value the palettes store.
 */
object ColorFactory {
    @JvmStatic
    fun fromArgb(argb: Long): Long = Color(argb).value.toLong()
}

/**
 * `app.cache.actions.C_2` = ColorKt (import it under that name): `b(argb)` and `d(argb)` are
 * Color(Int) and Color(Long), `i(color)` is Color.luminance().
 */
object CompiledColor {
    @JvmStatic fun b(argb: Int): Color = Color(argb)
    @JvmStatic fun d(argb: Long): Color = Color(argb)
    @JvmStatic fun i(color: Color): Float = color.luminance()
}
