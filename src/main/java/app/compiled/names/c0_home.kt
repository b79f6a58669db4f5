// More compiled (R8) names in package c0 (Compose runtime).
@file:Suppress("PackageDirectoryMismatch")

package c0

/** CompositionLocalMap */
typealias H0_2 = androidx.compose.runtime.CompositionLocalMap
