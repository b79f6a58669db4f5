// Names in package app.ui.theme that the drawing screen reads, pointed at the app's shared sizes.
@file:Suppress("PackageDirectoryMismatch")

package app.ui.theme

/** The screens' shared sizes */
typealias Dimens = app.dimens.Dimens
