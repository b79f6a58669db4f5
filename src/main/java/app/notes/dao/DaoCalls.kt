package app.notes.dao

import androidx.room.withTransaction
import app.ads.base.NoteWidgetUpdater
import app.ads.base.RoomCoroutines
import com.lanvavia.notes.database.entity.MediaEntity
import com.lanvavia.notes.database.entity.NoteEntity
import com.lanvavia.notes.database.entity.TaskEntity
import java.util.concurrent.Callable

// The suspending DAO calls the data layer makes, each running one of the DAO's callables.

/** Upserts one note; the new row id, or -1 when an existing row was updated. */
suspend fun NoteRelationsDao.save(note: NoteEntity): Long =
    RoomCoroutines.executeSuspending(database, DaoCallable(2, this, note)) as Long

/** Saves each note unless the stored copy is newer; the ids of the notes saved. */
suspend fun NoteRelationsDao.insertNotes(notes: List<NoteEntity>): Set<Long> = NoteWidgetUpdater.collectUnmodifiedIds(this, ArrayList(notes))

/** Upserts the notes in one transaction. */
suspend fun NoteRelationsDao.saveAll(notes: List<NoteEntity>) {
    RoomCoroutines.executeSuspending(database, Callable { database.runInTransaction { sharedQueries.upsert(notes) } })
}

/** Sets the lock flag of the notes, in one transaction (ListContentLambda mode 0 is this block compiled). */
suspend fun NoteRelationsDao.saveAllInTransaction(notes: List<NoteEntity>, flag: Boolean) {
    val dao = this
    database.withTransaction { NoteWidgetUpdater.updateNoteFlags(dao, flag, ArrayList(notes)) }
}

suspend fun NoteCacheDao.saveAll(tasks: List<TaskEntity>) {
    RoomCoroutines.executeSuspending(database, DaoCallable(3, this, tasks))
}

suspend fun NoteMediaDao.saveAll(media: List<MediaEntity>) {
    RoomCoroutines.executeSuspending(database, DaoCallable(1, this, media))
}

/** Records the Drive file id of an uploaded media file. */
suspend fun NoteMediaDao.upsertUploadedFile(cloudId: String, path: String) {
    RoomCoroutines.executeSuspending(database, Callable {
        val statement = insertAdapter.acquire()
        statement.bindString(1, cloudId)
        statement.bindString(2, path)
        try {
            database.runInTransaction { statement.executeUpdateDelete() }
        } finally {
            insertAdapter.release(statement)
        }
    })
}
