// Compiled (R8) names in package s0 (Compose UI draw), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package s0

/** ClipKt: a(modifier, shape) = clip */
typealias f_2 = app.compiled.names.CompiledClip
