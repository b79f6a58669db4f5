// The home screen under the name the launcher activity uses.
@file:Suppress("PackageDirectoryMismatch")

package home

/** CalendarMainScreen */
typealias HomeScreen = app.notes.calendar.CalendarMainScreen
