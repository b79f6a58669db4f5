// Fake names in package composition (Compose runtime), pointed at the real types.
@file:Suppress("PackageDirectoryMismatch")

package composition

/** MutableState */
typealias MutableValue = androidx.compose.runtime.MutableState<Any?>
