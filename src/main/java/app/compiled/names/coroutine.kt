// Fake name in package coroutine (Kotlin coroutines), pointed at the real type.
@file:Suppress("PackageDirectoryMismatch")

package coroutine

/** Continuation */
typealias Callback = kotlin.coroutines.Continuation<Any?>
