// Compiled (R8) names in package V0 (Compose UI semantics), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package V0

/** Role (boxed from its number) */
fun h_2(value: Int) = app.compiled.names.roleOf(value)
