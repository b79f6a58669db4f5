// Compiled (R8) names in package O0 (Compose UI platform), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package O0

/** SoftwareKeyboardController (a() = show) */
typealias c1_2 = androidx.compose.ui.platform.SoftwareKeyboardController
