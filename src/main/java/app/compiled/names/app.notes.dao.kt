// Names the backup takes (the package holds the DAOs).
@file:Suppress("PackageDirectoryMismatch")

package app.notes.dao

/** The Room note DAO, which the backup takes for deleted media */
typealias DeletedMediaDao = com.lanvavia.notes.database.dao.NoteDao
