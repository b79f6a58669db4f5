@file:Suppress("PackageDirectoryMismatch")

package app.state

/** A shown/hidden state (setVisible): the app's ToggleState */
typealias VisibilityState = app.mail.ToggleState
