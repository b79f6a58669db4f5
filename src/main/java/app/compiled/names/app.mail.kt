@file:Suppress("PackageDirectoryMismatch")

package app.mail

/** A sheet's open/closed flag as the compiled graphics-layer block reads it (CallbackDispatcher kind 21). */
typealias MailFlag = ToggleState

/** Open. */
fun ToggleState.isEnabled(): Boolean = getState()
