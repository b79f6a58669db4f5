package app.ads.base

import android.os.CancellationSignal
import android.view.View
import android.widget.RemoteViews
import androidx.glance.appwidget.TranslationContext
import androidx.room.RoomSQLiteQuery
import app.notes.dao.DaoCallable
import app.notes.dao.FlagUpdateCallable
import app.notes.dao.NoteRelationsDao
import app.notes.dao.NoteSaveCallable
import com.lanvavia.notes.database.entity.NoteEntity

object NoteWidgetUpdater {
    fun inflateStub(
        parent: RemoteViews,
        translationContext: TranslationContext,
        viewStubId: Int,
        layoutId: Int,
        inflatedId: Int?,
    ): Int {
        if (viewStubId == View.NO_ID) {
            throw IllegalArgumentException("viewStubId must not be View.NO_ID")
        }
        // With no id given, each call takes a fresh id from the shared counter.
        val inflatedId2 = inflatedId
            ?: translationContext.lastViewId.incrementAndGet()
        // NO_ID leaves the stub's own inflated id in place.
        if (inflatedId2 != View.NO_ID) {
            parent.setInt(viewStubId, "setInflatedId", inflatedId2)
        }
        // A layoutId of 0 keeps the layout the stub already has.
        if (layoutId != 0) {
            parent.setInt(viewStubId, "setLayoutResource", layoutId)
        }
        parent.setViewVisibility(viewStubId, View.VISIBLE)
        return inflatedId2
    }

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
