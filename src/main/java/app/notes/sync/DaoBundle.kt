/*
 * Holds the three note DAOs and a dispatcher, supplies the current time, and builds a Room flow of
 * trashed notes; the coroutine classes here take both their DAOs and their timestamps from it.
 */
package app.notes.sync

import androidx.room.RoomSQLiteQuery
import app.ads.base.RoomCoroutines
import app.model.Note
import app.notes.dao.NoteCacheDao
import app.notes.dao.NoteMediaDao
import app.notes.dao.NoteRelationsDao
import app.notes.dao.PopulatedNoteQuery
import kotlinx.coroutines.CoroutineDispatcher as x_2
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Clock

class DaoBundle(
    val noteDao: NoteRelationsDao,
    val taskDao: NoteCacheDao,
    val mediaDao: NoteMediaDao,
    val clock: x_2
) {
    /**
     * Reads the system clock directly; the clock field is not used here.
     */
    fun currentInstant(): kotlinx.datetime.Instant = Clock.System.now()

    /**
     * The notes in the trash, newest change first, with their tasks and media. Re-emits when any
     * of the three tables changes.
     */
    fun trashedPopulated(): Flow<List<Note>> {
        // The query has no bind arguments, hence the count of zero.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM NoteEntity WHERE isTrashed = 1 ORDER BY dateModified DESC",
            0
        )
        val tables = arrayOf("TaskEntity", "MediaEntity", "NoteEntity")
        val flow = RoomCoroutines.createFlow(noteDao.database, tables, PopulatedNoteQuery(noteDao, query, 0))
        return NoteFlow(flow, 1)
    }
}
