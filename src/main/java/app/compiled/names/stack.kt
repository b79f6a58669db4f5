// Fake name in package stack (Voyager stack), pointed at the real type.
@file:Suppress("PackageDirectoryMismatch")

package stack

/** StackEvent */
typealias StackChange = cafe.adriel.voyager.core.stack.StackEvent
