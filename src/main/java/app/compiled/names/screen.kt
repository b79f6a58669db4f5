// Fake name in package screen, pointed at the app's screen-event interface.
@file:Suppress("PackageDirectoryMismatch")

package screen

/** app.core.EventScreen, its isEventEnabled() under the compiled name isEnabled() */
interface KeyedScreen : app.core.EventScreen { fun isEnabled(): Boolean; override fun isEventEnabled(): Boolean = isEnabled() }
