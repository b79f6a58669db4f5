// Model names the launcher activity uses.
@file:Suppress("PackageDirectoryMismatch")

package model

/** ExportType (text or checklist) */
typealias NoteType = app.model.ExportType
