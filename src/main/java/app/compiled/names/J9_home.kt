// Compiled (R8) names in package J9 (Kotlin), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package J9

/** Unit: a = Unit (for compiled-form Java code) */
object z_2 {
    @JvmField val a: Unit = Unit
}
