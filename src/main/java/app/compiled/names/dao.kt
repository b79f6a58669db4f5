// Room DAO names the dependency provider uses.
@file:Suppress("PackageDirectoryMismatch")

package dao

/** NoteDao */
typealias NoteDao = com.lanvavia.notes.database.dao.NoteDao
