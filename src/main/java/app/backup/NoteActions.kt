package app.backup

import android.content.Context
import app.ads.base.RoomCoroutines
import app.ads.base.logEvent
import analytics.AnalyticsHelper
import androidx.room.RoomSQLiteQuery as RoomSqlQuery
import app.backup.MediaRepo as MediaRepository
import app.model.Media
import app.model.Note
import app.notes.dao.PopulatedNoteQuery
import app.notes.sync.ConvertItemsCoroutine
import app.notes.sync.DaoBundle
import app.notes.sync.DelayTrueTask
import app.notes.sync.NoteFlow
import app.notes.sync.SaveMediaCoroutine
import app.notes.sync.SetItemsFlagAltCoroutine
import app.notes.sync.SetItemsFlagCoroutine
import app.repository.BackupRepository
import app.settings.SettingsStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NoteActions(
    val dataSource: DaoBundle,
    val mediaRepository: MediaRepository,
    val analyticsHelper: AnalyticsHelper,
    val settings: SettingsStore,
    val backupRepository: BackupRepository,
    val context: Context,
    val externalScope: CoroutineScope,
    val dispatcher: CoroutineDispatcher
    ) {

    var isBackupEnabled = true

    suspend fun saveNotes(note: List<Note>) {
        // Runs on dispatcher rather than dataSource.clock, unlike the other operations here.
        withContext(dispatcher, MediaDeleter(this, note))
    }

    fun getNoteById(id: Long): Flow<Note?> {
        val noteDao = dataSource.noteDao
        // The query has one placeholder, which the next line fills with the id.
        val query = RoomSqlQuery.acquire("SELECT * FROM NoteEntity WHERE id=?", 1)
        query.bindLong(1, id)
        // The flow emits again when any of these three tables changes, so task or media edits
        // refresh the note too.
        val tables = arrayOf("TaskEntity", "MediaEntity", "NoteEntity")
        val callable = PopulatedNoteQuery(noteDao, query, 3)
        val flow = RoomCoroutines.createFlow(noteDao.database, tables, callable)
        return NoteFlow(flow, 0)
    }

    /**
     * Every note, archived and trashed ones too, except those deleted for good.
     */
    fun getNotes(): Flow<List<Note>> = NoteFlow(dataSource.noteDao.observeNotes(), 1)

    /**
     * Saves a new note (existing null) or the new state of a stored one, with its tasks and
     * media; returns the note's id.
     */
    suspend fun saveNote(existing: Note?, input: Note): Long =
        withContext(dataSource.clock, SaveNoteContinuation(existing, input, this))

    fun getActiveNotes(): Flow<List<Note>> {
        val noteDao = dataSource.noteDao
        // There are no placeholders. Pinned notes come first, and each group is ordered
        // newest-created first.
        val query = RoomSqlQuery.acquire(
            "SELECT * FROM NoteEntity WHERE isArchived = 0 AND isTrashed = 0 ORDER BY isPinned DESC, dateCreated DESC",
            0
        )
        val tables = arrayOf("TaskEntity", "MediaEntity", "NoteEntity")
        val callable = PopulatedNoteQuery(noteDao, query, 0)
        val flow = RoomCoroutines.createFlow(noteDao.database, tables, callable)
        return NoteFlow<List<Note>>(flow, 1).retryWhen { cause, _ ->
            DelayTrueTask(cause)
        }
    }

    /**
     * Passes the given media to the data source and the media repository,
     * then notifies about the change.
     *
     * @param note The list of media to process.
     */
    suspend fun deleteNotes(note: List<Media>) {

        // This is the same two-step hand-over used for removed media when a note is saved: the
        // data source first, then the media repository.
        withContext(
            dataSource.clock,
            SaveMediaCoroutine(
                note,
                dataSource
            )
        )
        mediaRepository.saveMediaList(note)

        notifyChanges()
    }

    /**
     * Toggles the archive status for multiple notes.
     *
     * @param note The list of notes to archive or unarchive.
     * @param shouldArchive True to archive, false to unarchive.
     */
    suspend fun archiveNotes(note: List<Note>, shouldArchive: Boolean) {
        // The notes are passed to settings before the flag update runs.
        settings.cancel(note)
        withContext(
            dataSource.clock,
            SetItemsFlagAltCoroutine(
                dataSource,
                note,
                shouldArchive
            )
        )
        // Notification comes before logging. An exception from logEvent is not caught here and
        // reaches the caller after the update.
        notifyChanges()
        analyticsHelper.logEvent(
            "notes_archive",
            Pair("archive", shouldArchive)
        )
    }

    /**
     * Updates the locked state for a list of notes.
     *
     * @param note The list of notes to update.
     * @param shouldLock True to lock, false to unlock.
     */
    suspend fun lockNotes(note: List<Note>, shouldLock: Boolean) {
        withContext(
            dataSource.clock,
            ConvertItemsCoroutine(
                dataSource,
                note,
                shouldLock
            )
        )
        notifyChanges()
        // Unlike archive and restore, lock also logs how many notes changed.
        analyticsHelper.logEvent(
            "notes_locked",
            Pair("locked", shouldLock),
            Pair("count", note.size)
        )
    }

    /**
     * Moves multiple notes to or from the Trash.
     *
     * @param note The list of notes to update.
     * @param newStatus True to move the notes to the Trash, false to restore them.
     */
    suspend fun restoreNotes(note: List<Note>, newStatus: Boolean) {
        settings.cancel(note)
        withContext(
            dataSource.clock,
            SetItemsFlagCoroutine(
                dataSource,
                note,
                newStatus
            )
        )
        notifyChanges()
        if (newStatus) {
            analyticsHelper.logEvent("note_recycled")
        } else {
            analyticsHelper.logEvent("note_restored")
        }
    }

    fun notifyChanges() {
        // Launched in externalScope, so it is not cancelled with the caller, and this returns
        // without waiting.
        externalScope.launch(
            block = MediaSyncer(
                this
            )
        )
    }
}
