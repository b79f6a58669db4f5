// Fake name in package routing, pointed at the app's screen-result store.
@file:Suppress("PackageDirectoryMismatch")

package routing

/** The navigator's screen-result store */
typealias RouteController = app.notes.voyager.ResultStore
