// Compiled (R8) and fake names in package L0 (Compose UI layout), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package L0

/** LayoutCoordinates (H(offset) = localToWindow, l() = size) */
typealias t_2 = androidx.compose.ui.layout.LayoutCoordinates
