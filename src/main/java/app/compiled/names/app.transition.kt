// Compiled (R8) and fake names in package app.transition (Compose animation), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package app.transition

/** AnimatedContentTransitionScope of any state */
typealias TransitionScope = androidx.compose.animation.AnimatedContentTransitionScope<*>
