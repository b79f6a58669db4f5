// Compiled (R8) names in package w (Compose foundation scrolling), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package w

/** ScrollState (f() = value) */
typealias L0_2 = androidx.compose.foundation.ScrollState
/** BorderKt: a(modifier, width, color, shape) = border */
typealias u_2 = app.compiled.names.CompiledBorder
