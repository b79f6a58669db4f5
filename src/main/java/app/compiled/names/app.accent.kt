@file:Suppress("PackageDirectoryMismatch")

package app.accent

/** The accent colour scheme in composition (app.ui.accent), under the name the drawing screen reads it by. */
val LocalAccentColors get() = app.ui.accent.LocalAccentColors
