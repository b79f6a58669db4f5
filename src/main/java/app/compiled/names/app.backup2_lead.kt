// Fake names in package app.backup2, pointed at the app's classes.
@file:Suppress("PackageDirectoryMismatch")

package app.backup2

/** The merged state writers (kind 8 flips a Boolean state) */
@Suppress("UNCHECKED_CAST")
fun StateAction(state: androidx.compose.runtime.MutableState<*>, selector: Int) =
    ToggleStateAction(state as androidx.compose.runtime.MutableState<Any?>, selector)
