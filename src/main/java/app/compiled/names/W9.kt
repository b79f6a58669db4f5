// Compiled (R8) names in package W9 (Kotlin function types), pointed at the real types.
@file:Suppress("PackageDirectoryMismatch")

package W9

/** Function2 of any arguments (a composable lambda with its composer and flags) */
typealias e_2 = Function2<Any?, Any?, Any?>
