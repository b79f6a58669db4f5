@file:Suppress("PackageDirectoryMismatch")

package theme

// The app theme under the names compiled screens read it by (the theme itself is app.ui.accent).

/** The accent colour scheme. */
typealias AppColors = app.ui.accent.ColorScheme

/** The accent colour scheme in composition. */
val LocalAppColors get() = app.ui.accent.LocalAccentColors

/** A note's colour, as the drawing screen is opened with it. */
typealias ColorCategory = app.model.ImageState
