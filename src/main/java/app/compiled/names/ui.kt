// Fake names in package ui, pointed at the app's classes.
@file:Suppress("PackageDirectoryMismatch")

package ui

/** The drawing tools sheet's open flag */
typealias SwipeableState = app.mail.ToggleState
