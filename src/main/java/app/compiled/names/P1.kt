// Compiled (R8) names in package P1 (AndroidX core view), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package P1

/** WindowInsetsControllerCompat */
typealias o0_2 = androidx.core.view.WindowInsetsControllerCompat
