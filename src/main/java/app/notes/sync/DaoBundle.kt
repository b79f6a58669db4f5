package app.notes.sync

import app.notes.dao.NoteCacheDao
import app.notes.dao.NoteMediaDao
import app.notes.dao.NoteRelationsDao
import ga.x_2
import kotlinx.datetime.Clock

class DaoBundle(
    val noteDao: NoteRelationsDao,
    val taskDao: NoteCacheDao,
    val mediaDao: NoteMediaDao,
    val clock: x_2
) {
    /**
     * Each call reads the system clock anew, giving a fresh instant.
     */
    fun currentInstant(): kotlinx.datetime.Instant = Clock.System.now()
}
