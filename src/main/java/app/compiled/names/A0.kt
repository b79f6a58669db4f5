@file:Suppress("PackageDirectoryMismatch")

package A0

/** Painter */
typealias b_2 = androidx.compose.ui.graphics.painter.Painter
