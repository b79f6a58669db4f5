// Compiled (R8) names in package w (Compose foundation scrolling), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package w

/** ScrollState (f() = value) */
typealias L0_2 = androidx.compose.foundation.ScrollState
/** BorderKt: a(modifier, width, color, shape) = border */
typealias u_2 = app.compiled.names.CompiledBorder
/** ScrollKt: b(composer) rememberScrollState, d(modifier, state, mask) verticalScroll */
typealias F0_2 = app.compiled.names.CompiledScroll
