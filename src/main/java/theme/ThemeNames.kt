package theme

import app.ui.accent.ColorScheme
import app.ui.accent.LocalAccentColors

// The theme names the illustrations and helpers read, on the app's colour scheme.

typealias IllustrationColors = ColorScheme

typealias ThemeValues = ColorScheme

/** The illustrations' detail colour (text bars, magnifier ring). */
val IllustrationColors.detail get() = accent

/** The illustrations' fill colour (the lens). */
val IllustrationColors.fill get() = accentContainer

object ThemeLocals {
    /** The illustrations' colours: the app's scheme. */
    val LocalIllustrationColors get() = LocalAccentColors
}

val LocalThemeValues get() = LocalAccentColors
