// Compiled (R8) names in package t0 (Compose UI focus), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package t0

/** FocusRequester */
typealias A_2 = androidx.compose.ui.focus.FocusRequester
