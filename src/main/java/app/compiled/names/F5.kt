// Compiled (R8) names in package F5 (Kotlin runtime), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package F5

/** NoWhenBranchMatchedException */
typealias k = kotlin.NoWhenBranchMatchedException
