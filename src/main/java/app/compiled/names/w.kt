// Compiled (R8) names in package w (Compose foundation scrolling), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package w

/** ScrollState (f() = value) */
typealias L0_2 = androidx.compose.foundation.ScrollState
