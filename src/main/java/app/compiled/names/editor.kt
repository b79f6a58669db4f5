// The note editor screen under the name the launcher activity uses.
@file:Suppress("PackageDirectoryMismatch")

package editor

/** NoteScreen2 */
typealias NoteEditorScreen = app.ui.NoteScreen2
