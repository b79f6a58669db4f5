// Compiled and fake names in package app.preferences, pointed at the real classes.
@file:Suppress("PackageDirectoryMismatch")

package app.preferences

/** The stored accent (proto enum AppTheme) as the theme update names it */
typealias ThemePreference = AppTheme
