// Compiled (R8) names in package J9 (Kotlin runtime), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package J9

/** Unit (a = the instance) */
typealias z_2 = app.compiled.names.CompiledUnit
