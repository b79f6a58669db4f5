// Compiled (R8) names in package K (Compose foundation pager), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package K

/** PagerState (j() = currentPage) */
typealias k0_2 = androidx.compose.foundation.pager.PagerState
