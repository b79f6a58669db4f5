@file:Suppress("PackageDirectoryMismatch")

package app.notes.model

/** The note colour (ImageState) */
typealias NoteColor = app.model.ImageState
/** The list style of a note list (the list layout) */
typealias NoteListStyle = app.model.ViewLayout
