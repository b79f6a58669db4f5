// Compiled (R8) names in package Q8 (Hilt), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package Q8

/** GeneratedComponentManagerHolder */
typealias a = dagger.hilt.internal.GeneratedComponentManagerHolder
