@file:Suppress("PackageDirectoryMismatch")

package accent

/** The accent colour scheme in composition (app.ui.accent), under the name the calendar reads it by. */
val LocalAccentColors get() = app.ui.accent.LocalAccentColors
