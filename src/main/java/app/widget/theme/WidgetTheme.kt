package app.widget.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.glance.unit.ColorProvider
import app.model.ImageState

/** Colours of a widget: accent, background surface, text and the round icon background. */
class WidgetColors(
    val primary: ColorProvider,
    val surface: ColorProvider,
    val textColor: ColorProvider,
    val iconBackground: ColorProvider,
) {
    companion object {
        /** A note colour's widget colours; no colour (null or NONE) keeps the plain white card. */
        fun of(color: ImageState?): WidgetColors {
            val (primary, surface) = when (color) {
                ImageState.YELLOW -> 0xFFFFAE00 to 0xFFFFF4DC
                ImageState.RED -> 0xFFFF5252 to 0xFFFFEBEF
                ImageState.GREEN -> 0xFF2AAA2F to 0xFFD6F4DC
                ImageState.BLUE -> 0xFF1E78FF to 0xFFF3F8FF
                ImageState.PINK -> 0xFFE91E63 to 0xFFFCE4EC
                ImageState.NONE, null -> 0xFFFFAE00 to 0xFFFFFFFF
            }
            return WidgetColors(
                primary = ColorProvider(Color(primary)),
                surface = ColorProvider(Color(surface)),
                textColor = ColorProvider(Color(0xFF241F10)),
                iconBackground = ColorProvider(Color(surface)),
            )
        }
    }
}

val LocalWidgetTheme = staticCompositionLocalOf { WidgetColors.of(null) }

/** The widget colours of [color] for [content] (read through WidgetTheme.colors). */
@Composable
fun WidgetTheme(color: ImageState?, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalWidgetTheme provides WidgetColors.of(color), content = content)
}

object WidgetTheme {
    val colors: WidgetColors
        @Composable get() = LocalWidgetTheme.current

    /** The widget root's theme: [color]'s colours, the plain ones for null. */
    @Composable
    fun wrap(color: ImageState?, content: @Composable () -> Unit) = WidgetTheme(color, content)
}
