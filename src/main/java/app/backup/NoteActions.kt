package app.backup

import android.content.Context
import app.ads.base.RoomCoroutines
import app.ads.base.RouteHelpers
import app.analytics.AnalyticsHelper
import app.db.RoomSqlQuery
import app.flow.FlowUtils
import app.model.Media
import app.notes.dao.PopulatedNoteQuery
import app.notes.sync.ConvertItemsCoroutine
import app.notes.sync.DaoBundle
import app.notes.sync.DelayTrueTask
import app.notes.sync.NoteFlow
import app.notes.sync.SaveMediaCoroutine
import app.notes.sync.SetItemsFlagAltCoroutine
import app.notes.sync.SetItemsFlagCoroutine
import app.settings.SettingsStore
import billing.flow.BillingFlowOperators
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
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

    suspend fun saveNotes(note: List<Media>) {
        // Runs on dispatcher rather than dataSource.clock, unlike the other operations here.
        withContext(dispatcher, MediaDeleter(this, note, null))
    }

    fun getNoteById(id: Long): NoteFlow {
        val noteDao = dataSource.noteDao
        // The query has one placeholder, which the next line fills with the id.
        val query = RoomSqlQuery.acquire(1, "SELECT * FROM NoteEntity WHERE id=?")
        query.bindLong(id, 1)
        // The flow emits again when any of these three tables changes, so task or media edits
        // refresh the note too.
        val tables = arrayOf("TaskEntity", "MediaEntity", "NoteEntity")
        val callable = PopulatedNoteQuery(noteDao, query, 3)
        val flow = RoomCoroutines.createFlow(noteDao.db, tables, callable)
        return NoteFlow(flow, 0)
    }

    fun getActiveNotes(): BillingFlowOperators {
        val noteDao = dataSource.noteDao
        // There are no placeholders. Pinned notes come first, and each group is ordered
        // newest-created first.
        val query = RoomSqlQuery.acquire(
            0,
            "SELECT * FROM NoteEntity WHERE isArchived = 0 AND isTrashed = 0 ORDER BY isPinned DESC, dateCreated DESC"
        )
        val tables = arrayOf("TaskEntity", "MediaEntity", "NoteEntity")
        val callable = PopulatedNoteQuery(noteDao, query, 0)
        val flow = RoomCoroutines.createFlow(noteDao.db, tables, callable)
        return FlowUtils.combineFlows(
            NoteFlow(flow, 1),
            DelayTrueTask(2, null)
        )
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
                dataSource,
                null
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
    suspend fun archiveNotes(note: List<Media>, shouldArchive: Boolean) {
        // The notes are passed to settings before the flag update runs.
        settings.rememberNotes(note)
        withContext(
            dataSource.clock,
            SetItemsFlagCoroutine(
                dataSource,
                null,
                note,
                shouldArchive
            )
        )
        // Notification comes before logging. An exception from logEvent is not caught here and
        // reaches the caller after the update.
        notifyChanges()
        RouteHelpers.logEvent(
            analyticsHelper,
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
    suspend fun lockNotes(note: List<Media>, shouldLock: Boolean) {
        withContext(
            dataSource.clock,
            ConvertItemsCoroutine(
                dataSource,
                null,
                note,
                shouldLock
            )
        )
        notifyChanges()
        // Unlike archive and restore, lock also logs how many notes changed.
        RouteHelpers.logEvent(
            analyticsHelper,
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
    suspend fun restoreNotes(note: List<Media>, newStatus: Boolean) {
        settings.rememberNotes(note)
        withContext(
            dataSource.clock,
            SetItemsFlagAltCoroutine(
                dataSource,
                null,
                note,
                newStatus
            )
        )
        notifyChanges()
        if (newStatus) {
            RouteHelpers.logEvent(analyticsHelper, "note_recycled")
        } else {
            RouteHelpers.logEvent(analyticsHelper, "note_restored")
        }
    }

    fun notifyChanges() {
        // Launched in externalScope, so it is not cancelled with the caller, and this returns
        // without waiting.
        externalScope.launch(
            block = MediaSyncer(
                this,
                null
            )
        )
    }
}
