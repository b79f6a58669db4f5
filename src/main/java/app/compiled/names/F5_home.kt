// Compiled (R8) names in package F5 (Kotlin), pointed at the real classes.
@file:Suppress("PackageDirectoryMismatch")

package F5

/** NoWhenBranchMatchedException */
typealias k = kotlin.NoWhenBranchMatchedException
