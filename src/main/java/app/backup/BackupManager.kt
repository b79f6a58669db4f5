/*
 * Backs up the notes, with their tasks and media, to a Drive folder and restores them into the
 * local Room database. The sync position is a status code kept in SharedPreferences. At start,
 * resumeFromStatus continues a restore from that code: download the note JSON, merge it, then
 * download the media. uploadIfChanged sends the note JSON and any media not yet uploaded when
 * notes changed or the last upload failed. Progress goes out through the status StateFlow, stored
 * settings are mirrored into backupState by a preference listener, and WorkManager runs the
 * periodic backup.
 */
package app.backup

import android.content.Context
import android.content.SharedPreferences
import android.os.CancellationSignal
import android.webkit.MimeTypeMap
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.withTransaction
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.ads.base.MediaMapper
import app.ads.base.NetworkUtils
import app.ads.base.logEvent
import app.ads.base.toModels
import app.analytics.AnalyticsHelper
import app.drive.DriveProvider
import app.drive.SignInManager
import app.keys.SettingsStore
import app.logging.Logger
import app.model.BackupNetwork
import app.model.BackupPreference
import app.notes.dao.DaoCallable
import app.notes.dao.EntityWriteTask
import app.notes.dao.insertNotes
import app.notes.dao.MediaQueryCallable
import app.notes.dao.NoteCacheDao
import app.notes.dao.NoteMediaDao
import app.notes.dao.NoteRelationsDao
import app.repository.BackupRepository
import app.state.LoadProgress
import app.state.LoadState
import app.state.LoadingReason
import app.state.LoadingState
import com.google.api.services.drive.model.File
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.notes.dao.DeletedMediaDao
import app.compiled.names.*
import com.lanvavia.notes.database.entity.MediaEntity
import com.lanvavia.notes.database.entity.NoteEntity
import com.lanvavia.notes.database.entity.PopulatedNoteEntity
import com.lanvavia.notes.database.entity.TaskEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import timber.log.Timber
import kotlin.time.TimeSource
import java.util.concurrent.TimeUnit

/**
 * DriveProvider.instance and SignInManager.instance must be set before construction. Otherwise the
 * property initializers throw IllegalStateException.
 */
class BackupManager(
    internal val appContext: Context,
    private val mediaRepository: MediaRepo,
    private val noteRepository: SettingsStore,
    private val noteDao: NoteRelationsDao,
    private val taskDao: NoteCacheDao,
    internal val mediaDao: NoteMediaDao,
    deletedMediaDao: DeletedMediaDao,
    internal val analytics: AnalyticsHelper
) : BackupRepository {

    /**
     * Stays false until the first checkAccountSwitch call, so that first call resets the status
     * code even when force is false.
     */
    private var initialized = false
    /**
     * SupervisorJob means a failing child, such as the sign-in collector, the initial fetch or a
     * sync, does not cancel the others.
     */
    internal val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * A one-at-a-time view of IO, so a second startSync queues behind a running sync. It is
     * separate from initJob, so a sync and the initial fetch can still run at the same time.
     */
    private val syncJob = Dispatchers.IO.limitedParallelism(1)
    private val initJob = Dispatchers.IO.limitedParallelism(1)
    private val driveProvider: DriveProvider =
        checkNotNull(DriveProvider.instance) { "DriveProvider not initialized" }
    private val signInProvider: SignInManager =
        checkNotNull(SignInManager.instance) { "SignInProvider not initialized" }
    /**
     * Holds every key in the companion object: the status code, the note JSON file id, the last
     * email, the change flag and the user settings.
     */
    internal val prefs: SharedPreferences =
        appContext.getSharedPreferences(BACKUP_FILES, Context.MODE_PRIVATE)
    /**
     * The single Drive file holding every note with its tasks and media. ensureNoteJsonDownloaded
     * looks it up by this name when no id is stored.
     */
    private val noteJsonFileName = "ac_notes_notepad.json"
    /**
     * A LoadingState while downloading or uploading. launchInitialFetch puts it back to Ready.
     */
    internal val _status: MutableStateFlow<LoadState> = MutableStateFlow(LoadState.Ready)
    val status: StateFlow<LoadState> = _status
    private val _backupState: MutableStateFlow<BackupPreference> =
        MutableStateFlow(BackupPreference.DEFAULT)
    val backupState: StateFlow<BackupPreference> = _backupState
    override val statusFlow get() = status
    override val listFlow get() = backupState

    internal val timeoutMillis = 2000

    // A field: the preferences keep their listeners only weakly.
    private val listener = BackupPrefsListener(this)

    /**
     * Property initializers and init run in declaration order, so listener already exists and has
     * loaded backupState before this block registers it.
     */
    init {
        launchInitialFetch()
        prefs.registerOnSharedPreferenceChangeListener(listener)
        // Signed in (at start, or when the user signs in): the periodic backup is scheduled.
        scope.launch { signInProvider.account.collect { if (it != null) updateBackupWork() } }
    }

    /**
     * A status of -1 means no code was stored or it was reset. In that case, or when the JSON
     * fetch is still pending, the note JSON is downloaded if its id is known. STATUS_DONE and
     * STATUS_ERROR_BACKUP do nothing here, because uploads belong to uploadIfChanged.
     */
    internal suspend fun resumeFromStatus() {
        val statusCode = prefs.getInt(BACKUP_STATUS_CODE, -1)
        when (statusCode) {
            -1, STATUS_FETCH_NOTE_JSON -> {
                val fileId = prefs.getString(NOTE_JSON_FILE_ID, null)

                // Download the note JSON when its file id is known
                if (fileId != null) {
                    // Returns STATUS_FETCH_NOTE_JSON on a failed fetch, STATUS_DONE for an empty
                    // list, or otherwise the result of the media step. The next start resumes from
                    // whichever of these is stored.
                    val downloadStatus = downloadNoteJson(fileId)
                    setBackupStatusCode(downloadStatus)
                } else {
                    setBackupStatusCode(STATUS_DONE)
                }
            }

            STATUS_WAITING_TO_DOWNLOAD_MEDIA -> {
                val mediaFetchStatus = downloadMediaFiles()
                setBackupStatusCode(mediaFetchStatus)
            }
        }
    }

    /**
     * Compares the signed-in email with the last one stored. For example, stored "a" and current
     * "b" stores "b", resets the code to -1 so the next resume restores, and logs a switch event.
     * The event is skipped on a first sign-in, when nothing was stored. The early return skips the
     * force check.
     */
    internal fun checkAccountSwitch(force: Boolean) {
        val userEmail: String? = signInProvider.account.value?.email
        
        if (userEmail != null) {
            val lastAuthEmail = prefs.getString(ACCOUNT_SWITCH_EMAIL, null)
            if (userEmail != lastAuthEmail) {
                prefs.edit().putString(ACCOUNT_SWITCH_EMAIL, userEmail).apply()
                setBackupStatusCode(-1)
                if (lastAuthEmail != null) {
                    logEvent(analytics, "backup_account_switched")
                }
                return
            }
        }
        
        if (force || !initialized) {
            initialized = true
            setBackupStatusCode(-1)
        }
    }

    /**
     * && binds tighter than ||. So an upload runs after an error, or when content changed and the
     * restore is DONE. While a restore is pending (-1, 1 or 2), changes wait.
     */
    internal suspend fun uploadIfChanged() {
        val statusCode = prefs.getInt(BACKUP_STATUS_CODE, -1)

        if (statusCode == STATUS_ERROR_BACKUP || prefs.getBoolean(HAS_CONTENT_CHANGED, false) && statusCode == STATUS_DONE) {
            //Reset
            setHasContentChanged(false)

            val noteJsonFileId = prefs.getString(NOTE_JSON_FILE_ID, null)

            val uploadStatus = uploadNoteJson(noteJsonFileId)
            setBackupStatusCode(uploadStatus)
        }
    }

    /**
     * Removes from Drive the files of media rows marked deleted. Rows without a cloudId were never
     * uploaded and are skipped.
     */
    private suspend fun deleteMarkedMedia() {
        val sql = "SELECT * FROM MediaEntity WHERE deletedAt IS NOT NULL"
        // Zero bound arguments, since the SQL has no placeholders.
        val query = RoomSQLiteQuery.acquire(sql, 0)
        val cancelSignal = CancellationSignal()

        val query2 =
            MediaQueryCallable(mediaDao, query, 1)
        @Suppress("UNCHECKED_CAST")
        val mediaEntityList =
            CoroutinesRoom.execute(mediaDao.database, false, cancelSignal, query2) as List<MediaEntity>

        for (media in mediaEntityList) {
            val cloudId = media.cloudId ?: continue

            val timeMark = TimeSource.Monotonic.markNow()
            // The database write follows only a confirmed Drive delete. On failure the row keeps
            // deletedAt, so the next pass selects it again.
            val result: Boolean = driveProvider.deleteFileById(cloudId)
            val time = timeMark.elapsedNow().toString()

            logEvent(
                analytics,
                "backup_delete_media",
                "success" to result,
                "time" to time
            )

            if (result) {
                val args = DaoCallable(0, mediaDao, media.path)
                CoroutinesRoom.execute(mediaDao.database, true, args)
            }
        }
    }

    /**
     * Picks notes trashed at least 14 whole days ago, none of whose media still carries a cloudId.
     * For example, 13 days and 23 hours gives inWholeDays 13, so the note is kept. The chosen
     * notes' media go to mediaRepository, and the notes go to the database write.
     */
    private suspend fun purgeOldDeletedNotes() {
        val currentTime = Clock.System.now()
        // first() takes one snapshot of the observed notes instead of collecting forever.
        val allNotes = noteDao.observeNotes().first()

        val deleteNotes = ArrayList<NoteEntity>()
        val deleteMedia = ArrayList<MediaEntity>()

        for (entity in allNotes) {
            val note = entity.note
            val mediaList = entity.mediaList
            val mediaWithCloudFile = mediaList.any { it.cloudId != null }
            // Notes never trashed are skipped here. The media check above is only used for trashed
            // ones.
            val deletedAt = note.deletedAt ?: continue
            val interval = currentTime.minus(deletedAt)

            if (interval.inWholeDays >= 14 && !mediaWithCloudFile) {
                deleteNotes.add(note)
                deleteMedia.addAll(entity.mediaList)
            }
        }
        val delLocalMedia = deleteMedia.map { MediaMapper.toMedia(it) }
        mediaRepository.saveMediaList(delLocalMedia)
        CoroutinesRoom.execute(noteDao.database, true, EntityWriteTask(noteDao, deleteNotes, 0))
    }

    /**
     * Epoch milliseconds. loadBackupState turns a negative value into the default sync time.
     */
    internal fun saveLastSyncTime(timestamp: Long) {
        prefs.edit().putLong(LAST_SYNC_TIME, timestamp).apply()
    }

    //Returns true when ready
    internal suspend fun ensureNoteJsonDownloaded(): Boolean {
        // A stored id means the file was found or uploaded before, so no network call is made.
        val noteJsonFileId = prefs.getString(NOTE_JSON_FILE_ID, null)

        if (noteJsonFileId != null) {
            return true
        }

        val timeMark = TimeSource.Monotonic.markNow()
        val foundResult = driveProvider.findFileId(
            noteJsonFileName,
            driveProvider.spaces,
            driveProvider.parentFolder
        )
        // Records whether the search call succeeded, not whether the file exists.
        val result = foundResult.isSuccess
        logEvent(
            analytics,
            "backup_fetch_note_json",
            "success" to result,
            "time" to timeMark.elapsedNow().toString()
        )

        if (result) {
            // A search that found nothing yields a null id. putString with null removes the key,
            // so resumeFromStatus then marks the restore DONE.
            prefs.edit().putString(NOTE_JSON_FILE_ID, foundResult.getOrNull()?.getId()).apply()
        }

        //Found or not, we are ready to continue
        return result
    }

    /**
     * Downloads the image and audio files of the Drive folder that the merged note rows reference.
     * A listing failure returns STATUS_WAITING_TO_DOWNLOAD_MEDIA, so the next start retries. Any
     * failed download does the same, and on that retry the files already saved exist and are
     * skipped. For example, with 3 files where one fails: the result is WAITING, and the retry
     * downloads only that one.
     */
    private suspend fun downloadMediaFiles(): Int {
        //Analytics
        val timeMark = TimeSource.Monotonic.markNow()
        val driveFiles = listMediaFiles()
        logEvent(
            analytics,
            "backup_fetch_media",
            "success" to (driveFiles != null),
            "time" to timeMark.elapsedNow().toString(),
            "count" to driveFiles?.size
        )

        //Can't list
        if (driveFiles == null) {
            return STATUS_WAITING_TO_DOWNLOAD_MEDIA
        }

        //No file
        if (driveFiles.isEmpty()) {
            return STATUS_DONE
        }

        // Passing the files replaces the name list and resets progress. updateStatus then sets
        // total to the file count.
        beginDownload(driveFiles) { LoadProgress.EMPTY }

        var success = true

        for (driveFile in driveFiles) {
            // The counter moves before the skip checks, so done counts files visited, not files
            // downloaded.
            beginDownload { it.copy(done = it.done + 1) }

            val extension = driveFile.getName().substringAfterLast(".")

            val mime = driveFile.getMimeType()
                .takeIf { it != "*/*" }
                ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                ?: continue

            val targetFile = mediaRepository.targetFile(driveFile.getName(), mime) ?: continue

            val query = RoomSQLiteQuery.acquire("SELECT * FROM MediaEntity WHERE path=?", 1)
            query.bindString(1, targetFile.getPath())

            //We do not download deleted files
            val cancellationSignal = CancellationSignal()
            val mediaByPath = MediaQueryCallable(mediaDao, query, 0)
            val cachedMedia =
                CoroutinesRoom.execute(mediaDao.database, false, cancellationSignal, mediaByPath) as MediaEntity?

            if (cachedMedia == null || cachedMedia.isDeleted || targetFile.exists()) {
                continue
            }

            Logger.log("cachedMedia: $cachedMedia")

            // createNewFile returns false when the file cannot be created. Such a file is passed
            // over.
            if (targetFile.createNewFile()) {
                val downloadTimeMark = TimeSource.Monotonic.markNow()
                // The fraction replaces the current file's progress, while done keeps counting
                // files.
                val downloadResult = driveProvider.downloadFile(driveFile.getId(), targetFile) { fraction ->
                    beginDownload { it.copy(progress = fraction) }
                }
                val time = downloadTimeMark.elapsedNow().toString()
                logEvent(
                    analytics,
                    "backup_download_media",
                    "success" to downloadResult.isSuccess,
                    "time" to time,
                    "mimeType" to mime,
                    "size" to driveFile.getSize()
                )

                if (downloadResult.isFailure) {
                    // The partial file is removed so the exists() check does not skip it on the
                    // next retry.
                    targetFile.delete()
                    success = false
                }
            }
        }

        return if (success) STATUS_DONE else STATUS_WAITING_TO_DOWNLOAD_MEDIA
    }

    private suspend fun downloadNoteJson(fileId: String): Int {
        // Called without arguments, it keeps the current names and progress and only switches the
        // reason to DOWNLOADING.
        beginDownload()

        //Analytics
        val timeMark = TimeSource.Monotonic.markNow()
        val fetchResult = fetchNoteFiles(fileId)
        logEvent(
            analytics,
            "backup_download_note_json",
            "success" to fetchResult.isSuccess,
            "time" to timeMark.elapsedNow().toString()
        )

        // Null covers both a failed fetch and a JSON text that Gson reads as null. Either way the
        // JSON step is retried next start.
        val notes: List<PopulatedNoteEntity> = fetchResult.getOrNull() ?: return STATUS_FETCH_NOTE_JSON

        if (notes.isEmpty()) {
            return STATUS_DONE
        }

        //Analytics
        val saveTimeMark = TimeSource.Monotonic.markNow()

        mergeNotes(notes)

        logEvent(
            analytics,
            "backup_saved_notes",
            "success" to true,
            "time" to saveTimeMark.elapsedNow().toString(),
            "count" to notes.size
        )

        //Notes saved, next we download media
        setBackupStatusCode(STATUS_WAITING_TO_DOWNLOAD_MEDIA)
        return downloadMediaFiles()
    }

    /**
     * Returns null when listing fails. Only MIME types starting with "image" or "audio" are kept.
     */
    private suspend fun listMediaFiles(): List<File>? {
        val driveFiles = driveProvider.findFiles(driveProvider.parentFolder)
            .getOrNull()
            ?.filter {
                val mime = it.getMimeType()
                mime.startsWith("image") || mime.startsWith("audio")
            }
        return driveFiles
    }

    private suspend fun fetchNoteFiles(fileId: String): Result<List<PopulatedNoteEntity>?> {
        // Declared outside runCatching so that on a parse error the raw text can be logged. "Json
        // is null" means the fetch itself failed.
        var json: String? = null
        // The anonymous TypeToken keeps the generic element type, so Gson builds
        // PopulatedNoteEntity objects.
        val type = object : TypeToken<List<PopulatedNoteEntity>>() {}.type
        val result = runCatching {
            json = driveProvider.fetchFile(fileId, null).getOrThrow()
            Gson().fromJson<List<PopulatedNoteEntity>>(json, type)
        }
        result.exceptionOrNull()?.let { error ->
            FirebaseCrashlytics.getInstance().log(json ?: "Json is null")
            FirebaseCrashlytics.getInstance().recordException(error)
        }
        return result
    }

    internal fun getBackupNetworkType() = getBackupNetwork()

    /**
     * Defaults to "WIFI" when unset. valueOf throws if the stored text is not an enum name, and
     * setBackupOver only ever writes names.
     */
    fun getBackupNetwork(): BackupNetwork {
        val value = prefs.getString(BACKUP_OVER, "WIFI")
        return if (value != null) BackupNetwork.valueOf(value) else BackupNetwork.WIFI
    }

    /**
     * Inserts the note rows in one transaction. Only tasks, media and notes whose note id is in
     * the returned set go on, so the children of notes left out of that set are not written.
     */
    private suspend fun mergeNotes(notes: List<PopulatedNoteEntity>) {
        val noteEntities = notes.map { it.note }
        val tasks = mutableListOf<TaskEntity>()
        val medias = mutableListOf<MediaEntity>()
        for (note in notes) {
            tasks.addAll(note.tasks)
            medias.addAll(note.mediaList)
        }

        val insertedIds: Set<Long> = noteDao.database.withTransaction {
            noteDao.insertNotes(noteEntities)
        }

        //Save tasks
        val tasksToInsert = tasks.filter { it.noteId in insertedIds }

        //Save media
        val mediasToInsert = medias.filter { it.noteId in insertedIds }
            .mapNotNull { media ->
                val mime = media.mimeType
                    .takeIf { it != "*/*" }
                    ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                        media.name.substringAfterLast(".")
                    )
                // The MIME type is chosen as in downloadMediaFiles. Media with no type, or no
                // target file, are dropped.
                mime?.let {
                    val clonedFile = mediaRepository.targetFile(media.name, it)
                    clonedFile?.let {
                        // downloadMediaFiles looks rows up by the path targetFile gives, so the
                        // stored path comes from that same call.
                        media.copy(path = clonedFile.getPath())
                    }
                }
            }

        //Save all
        val notesToInsert = notes.filter { it.note.id in insertedIds }
        val notesToInsert2 = notesToInsert.toModels()
        // Tasks and media are written after the note transaction, then each note is saved through
        // noteRepository as a model.
        CoroutinesRoom.execute(taskDao.database, true, DaoCallable(3, taskDao, tasksToInsert))
        CoroutinesRoom.execute(mediaDao.database, true, DaoCallable(1, mediaDao, mediasToInsert))
        for (note in notesToInsert2) {
            noteRepository.saveNote(note)
        }
    }

    private fun setBackupStatusCode(code: Int) {
        // apply() updates the in-memory value at once, so later getInt calls see it, and it writes
        // to disk in the background. The change also fires the listener.
        prefs.edit().putInt(BACKUP_STATUS_CODE, code).apply()
    }

    private fun setHasContentChanged(value: Boolean) {
        prefs.edit().putBoolean(HAS_CONTENT_CHANGED, value).apply()
    }

    /**
     * Runs only when idle (Ready), signed in and online. Otherwise it just logs.
     */
    fun startSync(force: Boolean) {
        val status = _status.value
        val ready = status is LoadState.Ready
        val user = signInProvider.account.value

        if (ready && user != null && NetworkUtils.isOnline(appContext)) {
            scope.launch(syncJob) {
                backupSyncCoroutine(force)
            }
        } else {
            Logger.log("cannot sync")
        }
    }

    /** After an upload: media deleted on the device leave Drive, and old trashed notes go. */
    internal suspend fun runPostUploadTask() {
        deleteMarkedMedia()
        purgeOldDeletedNotes()
    }

    /** Notes changed: the next sync uploads them. */
    fun syncBackup() = setHasContentChanged(true)

    fun toggleAutoSync() {
        // Flips the value shown in backupState. updateBackupWork reads prefs directly, so it sees
        // the new value.
        prefs.edit().putBoolean(AUTO_SYNC_ENABLE, !backupState.value.autoSyncEnable).apply()
        updateBackupWork()
    }

    fun setBackupOver(network: BackupNetwork) {
        prefs.edit().putString(BACKUP_OVER, network.name).apply()
        updateBackupWork()
    }

    /**
     * The periodic auto backup (BackupWorker), while signed in with auto backup on: WorkManager runs
     * it on the chosen network (Wi-Fi: unmetered, cellular: metered, all: any connection). Auto backup
     * off cancels it.
     */
    private fun updateBackupWork() {
        // Without an account nothing is scheduled. The collector in init calls this again on
        // sign-in.
        if (signInProvider.account.value == null) return
        val workManager = WorkManager.getInstance(appContext)
        if (!prefs.getBoolean(AUTO_SYNC_ENABLE, true)) {
            workManager.cancelUniqueWork(BACKUP_WORK)
            return
        }
        val networkType = when (getBackupNetwork()) {
            BackupNetwork.WIFI -> NetworkType.UNMETERED
            BackupNetwork.CELLULAR -> NetworkType.METERED
            BackupNetwork.ALL -> NetworkType.CONNECTED
        }
        // Uses WorkManager's minimum allowed period.
        val request = PeriodicWorkRequestBuilder<BackupWorker>(PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS, TimeUnit.MILLISECONDS)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(networkType).build())
            .build()
        // UPDATE keeps the existing periodic work and applies the new constraints, so a settings
        // change does not cancel it and enqueue a new one.
        workManager.enqueueUniquePeriodicWork(BACKUP_WORK, ExistingPeriodicWorkPolicy.UPDATE, request)
    }

    /**
     * Log-out: Google signs the account out, and the backup state of this device is forgotten, so a
     * later sign-in restores from that account's Drive first.
     */
    suspend fun signOutAndRemoveData() {
        // Cancelled first, so no scheduled backup runs while the state is being cleared.
        WorkManager.getInstance(appContext).cancelUniqueWork(BACKUP_WORK)
        signInProvider.silentSignIn()
        // This also drops ACCOUNT_SWITCH_EMAIL, so the next sign-in logs no switch event, and the
        // settings fall back to auto backup on over Wi-Fi.
        prefs.edit().clear().apply()
        signInProvider.prefs.edit().clear().apply()
    }

    /** True when nothing waits to be uploaded: the last sync finished and no note changed since. */
    fun isBackupDataSyncedUploaded(): Boolean =
        prefs.getInt(BACKUP_STATUS_CODE, -1) == STATUS_DONE && !prefs.getBoolean(HAS_CONTENT_CHANGED, false)

    /** Reads the stored backup settings into backupState. */
    internal fun loadBackupState() {
        // A missing time (-1) falls back to the default sync time.
        _backupState.value = BackupPreference(
            syncTime = prefs.getLong(LAST_SYNC_TIME, -1L).takeIf { it >= 0 }?.let { Instant.fromEpochMilliseconds(it) }
                ?: BackupPreference.DEFAULT.syncTime,
            autoSyncEnable = prefs.getBoolean(AUTO_SYNC_ENABLE, true),
            backupOver = getBackupNetwork(),
            hasContentChange = prefs.getBoolean(HAS_CONTENT_CHANGED, false),
        )
    }

    /**
     * Null files keep the current name list, and the default transform leaves progress unchanged.
     */
    internal fun beginDownload(
        files: List<File>? = null,
        transform: (LoadProgress) -> LoadProgress = { it }
    ) {
        val reason = LoadingReason.DOWNLOADING
        val fileNames = files?.map { it.getName() }
        updateStatus(reason, fileNames, transform)
    }

    /**
     * Builds on the current LoadingState, or on empty progress when idle. total is always
     * recomputed from the name count. For example, names [a, b, c] with done 1 and the transform
     * done + 1 gives done 2, total 3.
     */
    internal fun updateStatus(
        reason: LoadingReason,
        fileNames: List<String>?,
        transform: (LoadProgress) -> LoadProgress
    ) {
        val backupState = status.value as? LoadingState
        val oldProgress = backupState?.progress ?: LoadProgress.EMPTY
        val names = fileNames ?: backupState?.files ?: listOf()
        val newProgress = transform(oldProgress).copy(total = names.size)
        val newState = LoadingState(reason, newProgress, names)
        _status.value = newState
    }

    /**
     * The finally block sets Ready on success, failure or cancellation, so startSync is not
     * blocked by a fetch that ended badly.
     */
    internal fun launchInitialFetch() {
        scope.launch(initJob) {
            try {
                resumeFromStatus()
            } finally {
                _status.value = LoadState.Ready
            }
        }
    }

    /** beginUpload with the default file list, for the upload step's progress transform. */
    @Suppress("UNCHECKED_CAST")
    internal fun beginUploadWithDefault(transform: (Any?) -> Any?) = beginUpload(transform = transform as (LoadProgress) -> LoadProgress)

    private fun beginUpload(
        files: List<java.io.File>? = null,
        transform: (LoadProgress) -> LoadProgress = { it }
    ) {
        val reason = LoadingReason.UPLOADING
        val fileNames = files?.map { it.getName() }
        updateStatus(reason, fileNames, transform)
    }

    /**
     * Returns STATUS_ERROR_BACKUP if the notes flow ends without a value or the JSON upload fails.
     * The stored file id is passed, or null when none is known.
     */
    private suspend fun uploadNoteJson(noteJsonFileId: String?): Int {
        beginUpload()

        val allNotes = noteDao.observeNotes().firstOrNull() ?: return STATUS_ERROR_BACKUP

        //Analytics
        val timeMark = TimeSource.Monotonic.markNow()
        val uploadResult = driveProvider.saveJsonList(
            allNotes,
            noteJsonFileName,
            driveProvider.parentFolder,
            driveProvider.spaces,
            noteJsonFileId,
            {}
        )
        val result = uploadResult.isSuccess
        logEvent(
            analytics,
            "backup_upload_note_json",
            "success" to result,
            "time" to timeMark.elapsedNow().toString()
        )

        if (!result) {
            return STATUS_ERROR_BACKUP
        }

        // The returned id is stored, so ensureNoteJsonDownloaded and later restores find the file
        // without searching.
        prefs.edit().putString(NOTE_JSON_FILE_ID, uploadResult.getOrThrow().getId()).apply()

        //Upload media
        val mediaFiles = arrayListOf<java.io.File>()

        for (note in allNotes) {
            val mediaList = note.mediaList
            for (media: MediaEntity in mediaList) {
                // Only media not yet uploaded (no cloudId) and not deleted are collected.
                if (media.cloudId != null || media.isDeleted) {
                    continue
                }
                mediaFiles.add(java.io.File(media.path))
            }
        }

        return uploadMediaFiles(mediaFiles)
    }

    /**
     * An empty list is DONE without touching Drive. Any failed file returns STATUS_ERROR_BACKUP,
     * which makes the next uploadIfChanged upload again.
     */
    private suspend fun uploadMediaFiles(mediaFiles: ArrayList<java.io.File>): Int {
        if (mediaFiles.isEmpty()) {
            return STATUS_DONE
        }

        // Resets progress to the new file list, and each file's fraction then replaces progress.
        beginUpload(mediaFiles) { LoadProgress.EMPTY }
        val timeMark = TimeSource.Monotonic.markNow()
        val uploadResult = driveProvider.uploadFiles(
            driveProvider.spaces,
            driveProvider.parentFolder,
            mediaFiles,
            { _, fraction -> beginUpload { it.copy(progress = fraction) } },
            { file, uploaded -> handleUploadedFile(file, uploaded) }
        )

        logEvent(
            analytics,
            "backup_upload_media",
            "success" to (uploadResult.failedCount == 0),
            "time" to timeMark.elapsedNow().toString(),
            "uploaded" to uploadResult.uploadedCount,
            "failed" to uploadResult.failedCount
        )

        return if (uploadResult.failedCount != 0) STATUS_ERROR_BACKUP else STATUS_DONE
    }

    companion object {
        private const val BACKUP_FILES = "_backup_files_"
        /**
         * Values 0 to 3 from the constants below. -1 (no constant) means unset or reset.
         */
        private const val BACKUP_STATUS_CODE = "_backup_status_code_"
        private const val NOTE_JSON_FILE_ID = "_note_json_file_id_"
        private const val ACCOUNT_SWITCH_EMAIL = "_last_singin_email_"
        private const val HAS_CONTENT_CHANGED = "_has_content_changed_"
        private const val LAST_SYNC_TIME = "_last_sync_time_"
        private const val BACKUP_OVER = "_backup_over_"
        private const val AUTO_SYNC_ENABLE = "_auto_sync_enable_"

        /** The unique name of the periodic backup work. */
        const val BACKUP_WORK = "backup"

        private const val STATUS_DONE = 0
        private const val STATUS_FETCH_NOTE_JSON = 1
        private const val STATUS_WAITING_TO_DOWNLOAD_MEDIA = 2
        private const val STATUS_ERROR_BACKUP = 3
    }
}

/** Logs an analytics event of the backup (helper first, as the calls here name it). */
private fun logEvent(analytics: AnalyticsHelper, name: String, vararg params: Pair<String, Any?>) = analytics.logEvent(name, *params)

/** Keeps backupState in step with the stored backup settings; reads them once when made. */
internal class BackupPrefsListener(private val manager: BackupManager) : SharedPreferences.OnSharedPreferenceChangeListener {
    init {
        // Loads once at creation, so backupState is right before any preference changes.
        manager.loadBackupState()
    }

    // Every key change, including status writes, reloads the whole state. This also covers a null
    // key, which Android passes when the preferences are cleared.
    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) = manager.loadBackupState()
}
