// Compiled (R8) names in package w9 (Hilt), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package w9

/** GeneratedComponentManager of any component type */
typealias b_2 = dagger.hilt.internal.GeneratedComponentManager<*>
