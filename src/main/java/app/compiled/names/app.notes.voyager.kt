// Fake names in package app.notes.voyager, pointed at the app's classes.
@file:Suppress("PackageDirectoryMismatch")

package app.notes.voyager

/** A sheet or dialog that may be open (isActive(), dismiss()): the app's ToggleState */
typealias PendingAction = app.mail.ToggleState
