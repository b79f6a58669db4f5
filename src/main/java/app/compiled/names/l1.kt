// Compiled (R8) names in package l1 (Compose UI unit), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package l1

/** TextUnitKt: b(n) = n.sp */
typealias w_2 = app.compiled.names.CompiledTextUnits
