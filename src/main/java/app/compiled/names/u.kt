// Compiled (R8) names in package u (Compose animation), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package u

/** AnimatedVisibilityKt: b(columnScope, visible, modifier, enter, exit, label, content, composer, changed) */
typealias u_2 = app.compiled.names.CompiledAnimatedVisibility
