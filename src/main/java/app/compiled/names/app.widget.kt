@file:Suppress("PackageDirectoryMismatch")

package app.widget

/** The widget setup screen: the note picker */
typealias WidgetSetupScreen = NotePickerEntry
