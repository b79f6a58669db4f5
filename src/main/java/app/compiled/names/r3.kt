// Compiled (R8) names in package r3 (Voyager core), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package r3

/** Screen */
typealias a = cafe.adriel.voyager.core.screen.Screen
