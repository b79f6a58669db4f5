@file:Suppress("PackageDirectoryMismatch")

package app.notes.grid

/** The theme grid's style: the selected theme */
typealias GridStyle = app.ui.accent.AppTheme
