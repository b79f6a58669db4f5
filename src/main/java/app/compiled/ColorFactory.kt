package app.compiled

import androidx.compose.ui.graphics.Color

/**
 * `app.cache.actions.ColorFactory` of the compiled palettes (that package is androidx.compose.ui.graphics):
 * fromArgb is ColorKt.Color(argb), kept as the packed value the palettes store.
 */
object ColorFactory {
    @JvmStatic
    fun fromArgb(argb: Long): Long = Color(argb).value.toLong()
}
