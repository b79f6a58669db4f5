package app.notes.dao

import androidx.room.withTransaction
import app.ads.base.RoomCoroutines
import com.lanvavia.notes.database.entity.MediaEntity
import com.lanvavia.notes.database.entity.NoteEntity
import com.lanvavia.notes.database.entity.TaskEntity
import java.util.concurrent.Callable

// The suspending DAO calls the data layer makes, each running one of the DAO's callables.

/** Upserts one note; the new row id, or -1 when an existing row was updated. */
suspend fun NoteRelationsDao.save(note: NoteEntity): Long =
    RoomCoroutines.executeSuspending(database, DaoCallable(2, this, note)) as Long

/** Upserts the notes in one transaction. */
suspend fun NoteRelationsDao.saveAll(notes: List<NoteEntity>) {
    RoomCoroutines.executeSuspending(database, Callable { database.runInTransaction { sharedQueries.upsert(notes) } })
}

/** Sets the lock flag of the notes, in one transaction. */
@Suppress("UNCHECKED_CAST")
suspend fun NoteRelationsDao.saveAllInTransaction(notes: List<NoteEntity>, flag: Boolean) {
    database.withTransaction(ListContentLambda(0, this, ArrayList(notes), flag) as suspend () -> Any?)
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
