// Compiled (R8) names in package v (Compose animation core), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package v

/** Animatable of any value (e() = value) */
typealias e_2 = androidx.compose.animation.core.Animatable<*, *>
