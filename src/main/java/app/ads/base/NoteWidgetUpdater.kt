package app.ads.base

import android.os.CancellationSignal
import androidx.room.RoomSQLiteQuery
import app.notes.dao.FlagUpdateCallable
import app.notes.dao.NoteRelationsDao
import app.notes.dao.PopulatedNoteQuery as DaoCallable
import app.notes.dao.DaoCallable as NoteSaveCallable
import com.lanvavia.notes.database.entity.NoteEntity

object NoteWidgetUpdater {
    // inflateStub was a copy of Glance's RemoteViews inflateViewStub (it needs Glance's internal
    // TranslationContext); nothing called it, and Glance does this itself.

    suspend fun collectUnmodifiedIds(dao: NoteRelationsDao, notes: ArrayList<NoteEntity>): Set<Long> {
        val ids = mutableSetOf<Long>()
        for (note in notes) {
            val id = note.id
            val query = RoomSQLiteQuery.acquire("SELECT * FROM NoteEntity WHERE id=?", 1)
            query.bindLong(1, id)
            val signal = CancellationSignal()
            // This runs one lookup per note. A missing row counts as older, so the note is saved
            // and its id returned. Equal timestamps also save.
            val fresh = RoomCoroutines.executeCancellable(dao.database, signal, DaoCallable(dao, query, 4)) as NoteEntity?
            // Saves the note unless the stored copy is newer
            if (fresh == null || note.dateModified >= fresh.dateModified) {
                RoomCoroutines.executeSuspending(dao.database, NoteSaveCallable(2, dao, note))
                ids.add(note.id)
            }
        }
        return ids
    }

    suspend fun updateNoteFlags(dao: NoteRelationsDao, flag: Boolean, notes: ArrayList<NoteEntity>) {
        // Each flag update is a separate database call, not one batch.
        for (note in notes) {
            val id = note.id
            val db = dao.database
            RoomCoroutines.executeSuspending(db, FlagUpdateCallable(dao, flag, id))
        }
    }
}
