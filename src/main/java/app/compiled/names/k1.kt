// Compiled (R8) names in package k1 (Compose UI text style), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package k1

/** TextAlign (boxed from its number: 3 Center) */
fun h_2(value: Int) = app.compiled.names.textAlignOf(value)
