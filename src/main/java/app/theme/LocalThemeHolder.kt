package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle

/** Text theme values a screen reads from composition. */
class ThemeValues(val textStyle: TextStyle)

/** The text theme in composition; by default the plain text style. */
object LocalThemeHolder {
    val LocalTheme = staticCompositionLocalOf { ThemeValues(TextStyle.Default) }
}
