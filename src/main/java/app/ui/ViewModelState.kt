package app.ui

import android.net.Uri
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import app.backup.scheduleBackup
import app.backup.MediaRepo
import app.backup.NoteActions
import app.backup.BackupManager as BackupRepository
import com.mohamedrejeb.richeditor.model.RichTextState as NoteContent
import app.model.ExportType
import app.model.ConfirmGate
import app.model.ImageState
import app.model.MediaType
import app.notes.voyager.StateTransformFactory
import app.preferences.UserPreferencesBuilder
import app.model.Media as Link
import app.model.Note
import app.model.Media as NoteAsset
import app.model.NoteTask
import app.preferences.UserPreferencesRepository
import app.settings.SettingsStore
import kotlin.random.Random
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * Editor state for one note. Fields are Compose state so the UI recomposes; note holds the last
 * stored copy and is the baseline for change checks.
 */
@OptIn(SavedStateHandleSaveableApi::class)
class ViewModelState(
    defaultDateCreated: Instant,
    defaultNoteId: Long?,
    defaultColor: ImageState,
    isEdit: Boolean,
    defaultType: ExportType?,
    savedStateHandle: SavedStateHandle,
    val repository: NoteActions,
    val prefDataSource: UserPreferencesRepository,
    val mediaRepository: MediaRepo,
    val fileStore: SettingsStore,
    val backupRepository: BackupRepository,
) : ViewModel(), NoteEditor, BackupTrigger {

    // Survives process death through the saved state handle; -1 marks a note that is not stored yet
    var noteId: Long by savedStateHandle.saveable { mutableLongStateOf(defaultNoteId ?: -1L) }
    val isEditing = mutableStateOf(isEdit)
    val pendingAction = mutableStateOf<Any?>(null)
    val prefFlow = prefDataSource.preferencesFlow
    val backupState = backupRepository.backupStatus
    val textState = TextFieldState()
    val editorState = NoteContent()
    val checklistItems = mutableStateListOf<NoteTask>()
    val links = mutableStateListOf<Link>()
    val images = mutableStateListOf<NoteAsset>()
    val uiState = MutableStateFlow<PendingSyncState>(PendingSyncState.Editing)
    val state: StateFlow<PendingSyncState> = uiState
    val dateModified = mutableStateOf(Clock.System.now())
    val isLocked = mutableStateOf(false)
    val color = mutableStateOf(defaultColor)
    // The note colour and whether its images may be deleted (not in the trash) under the names
    // the image viewer is opened with
    val imageState get() = color
    val booleanState: androidx.compose.runtime.State<Boolean> get() = androidx.compose.runtime.derivedStateOf { !isTrashed.value }
    val reminderTime = mutableStateOf<Instant?>(null)
    // The reminder under the names the date picker's result sets it by (CallbackDispatcher kind 16)
    val dateState get() = reminderTime
    val visibleState get() = isReminderCleared
    val noteType = mutableStateOf(defaultType ?: ExportType.TEXT)
    val isPinned = mutableStateOf(false)
    val dateCreated = mutableStateOf(defaultDateCreated)
    val isDirty = mutableStateOf(false)
    // The same flag under the name the screen body reads it by
    @JvmField val hasChanges = isDirty
    val isReminderCleared = mutableStateOf(false)
    // The reminder the editor shows: none once it is removed, as the next save stores it
    @JvmField val endTime = derivedStateOf { if (isReminderCleared.value) null else reminderTime.value }
    val shouldLoadDraft = derivedStateOf { noteId != -1L }
    val saveEnabledState = derivedStateOf { uiState.value is PendingSyncState.Editing }
    var note: Note? = null
    val isArchived = mutableStateOf(false)
    val isTrashed = mutableStateOf(false)
    // Reading mode: the note is shown without editing
    @JvmField val toggleState = mutableStateOf(false)
    @JvmField val isRecording = mutableStateOf(false)
    @JvmField val audioPath = mutableStateOf<String?>(null)
    val confirmGate = mutableStateOf(ConfirmGate.DEFAULT)
    /** The lock flag, under the name the editor's lock action sets it by when a pattern is stored. */
    val showLimitDialog get() = isLocked

    // Single-threaded IO dispatcher so that saves never run concurrently
    val scope: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1)
    val autoSaveTimeout: Int = 15000
    val autoSaveInterval: Int = 3000

    init {
        // Cleared on every construction so an edit flag left by an earlier editor does not carry
        // over.
        repository.hasPendingEdit = false
        // A stored id means the note is loaded asynchronously; the id is copied first so the
        // coroutine uses the value from construction time.
        if (shouldLoadDraft.value) {
            val noteId = this.noteId
            viewModelScope.launch { loadNote(this@ViewModelState, noteId) }
        } else if (defaultType == ExportType.TASK) {
            addInitialTask(this)
        }

        // Preferences are applied on every emission for as long as the view model lives, not only
        // once.
        prefFlow.onEach { applyPreferences(this, it) }.launchIn(viewModelScope)
    }

    override fun requestAutoBackup() {
        // Reads the current setting at call time; nothing is scheduled while auto backup is off.
        if (backupRepository.settings.value.isAutoBackupEnabled) scheduleBackup(backupRepository)
    }

    fun addChecklistItem(title: String) {
        // Ids only need to be unique within this note, so the loop retries until the candidate is
        // unused. Long addition wraps on overflow, which still yields a valid id.
        val usedIds = checklistItems.map { it.id }.toSet()
        var candidateId: Long
        do {
            candidateId = System.nanoTime() + Random.nextLong()
        } while (usedIds.contains(candidateId))
        checklistItems.add(
            NoteTask.EMPTY.copy(
                id = candidateId,
                text = title,
                order = checklistItems.size,
            ),
        )
    }

    fun finish() {
        // Runs once per editing session: the state leaves Editing before the coroutine starts, so
        // a second call returns here.
        if (uiState.value !is PendingSyncState.Editing) return
        updateState(PendingSyncState.Marker)

        viewModelScope.launch(scope) { finishNote(this@ViewModelState) }
    }

    fun save() {
        // Skipped while a save is running or after it is done; other states, including Marker,
        // still save.
        if (uiState.value is PendingSyncState.Saving || uiState.value is PendingSyncState.Saved) return
        viewModelScope.launch { saveInBackground(this@ViewModelState) }
    }

    fun isSaveEnabled(): Boolean = saveEnabledState.value

    fun autoSave() {
        viewModelScope.launch(scope) { autoSaveNote(this@ViewModelState) }
    }

    fun updateState(state: PendingSyncState) {
        uiState.update { state }
    }

    fun hasContent(updated: Note): Boolean {
        // Whitespace counts as content, so a title of one space keeps the note.
        val items = updated.checklistItems
        val hasItemText = items.isNotEmpty() && items.any { it.text.isNotEmpty() }
        return updated.title.isNotEmpty() || updated.content.isNotEmpty() || hasItemText ||
            updated.attachments.isNotEmpty()
    }

    fun hasChanges(updated: Note): Boolean {
        val previous = note
        // With no stored copy every note counts as changed. Dates and type are not compared, so a
        // change to only those reports no change.
        return previous == null ||
            previous.title != updated.title ||
            previous.content != updated.content ||
            previous.plainText != updated.plainText ||
            previous.checklistItems != updated.checklistItems ||
            previous.isLocked != updated.isLocked ||
            previous.color != updated.color ||
            previous.reminder != updated.reminder ||
            previous.attachments != updated.attachments ||
            previous.isPinned != updated.isPinned ||
            previous.isSaveEnabled != updated.isSaveEnabled
    }

    fun buildNote(): Note {
        // A note never stored starts from a blank base with id 0; the real id comes from saveNote.
        val base = note ?: Note(
            id = 0L,
            title = "",
            content = "",
            htmlContent = "",
            dateCreated = Clock.System.now(),
            type = ExportType.TEXT,
            category = ImageState.NONE,
            taskList = emptyList(),
            mediaList = emptyList(),
        )
        return base.copy(
            title = textState.text.toString(),
            content = editorState.serialize(),
            htmlContent = editorState.toHtml(),
            dateCreated = dateCreated.value,
            dateModified = dateModified.value,
            taskList = checklistItems.toList(),
            type = noteType.value,
            isLocked = isLocked.value,
            category = color.value,
            reminderTime = endTime.value,
            mediaList = links.toList() + images.toList(),
            isPinned = isPinned.value,
            isArchived = isArchived.value,
        )
    }

    suspend fun saveNote(updated: Note): Note {
        // The repository returns the id to keep; noteId is updated so shouldLoadDraft turns true
        // after the first save.
        noteId = repository.saveNote(note, updated)
        return updated.copy(id = noteId)
    }

    fun noteId(): Long = noteId

    val settings get() = prefFlow
    val noteColor: ImageState get() = color.value
    val currentNoteId: Long? get() = currentNoteId()

    /** The password check asked for on return; a failed check closes the app by itself. */
    fun onImageResult(result: Any?) {
        if (result == app.pattern.ArchiveAction.VERIFIED) clearDraft()
    }

    /** Result of the lock and unlock screens: the note's lock flips, with a toast. */
    fun onAudioResult(context: android.content.Context, result: Any?) {
        app.notes.voyager.DispatchLambda(8, this, context).invoke(result)
    }

    /** A finished drawing becomes an image of the note. */
    fun onAttachmentResult(result: Any?) {
        if (result is androidx.compose.ui.graphics.ImageBitmap) viewModelScope.launch { DrawingCoroutine(this@ViewModelState, result).run() }
    }

    /** The creation callback's argument: the component and this view model's SavedStateHandle. */
    typealias Factory = app.di2.ComponentRef

    /** An emptied stored note goes back to the editor without being saved. */
    fun reloadNote() {
        updateState(PendingSyncState.Editing)
    }

    companion object {
        fun buildNote(viewModel: ViewModelState): Note = viewModel.buildNote()
        fun hasContent(viewModel: ViewModelState, note: Note): Boolean = viewModel.hasContent(note)
        fun hasChanges(viewModel: ViewModelState, note: Note): Boolean = viewModel.hasChanges(note)
        suspend fun persistNote(viewModel: ViewModelState, note: Note) {
            viewModel.note = viewModel.saveNote(note)
        }
    }

    /** Inserts an empty task after [index] (at the end for -1) and returns its position. */
    fun addTask(index: Int): Int {
        addChecklistItem("")
        val position = if (index < 0 || index >= checklistItems.size - 1) checklistItems.lastIndex else index + 1
        checklistItems.add(position, checklistItems.removeAt(checklistItems.lastIndex))
        return position
    }

    fun updateTask(task: NoteTask) {
        val index = checklistItems.indexOfFirst { it.id == task.id }
        if (index >= 0) checklistItems[index] = task
    }

    fun deleteTask(task: NoteTask) {
        checklistItems.removeAll { it.id == task.id }
    }

    fun addMedia(uris: List<Uri>, type: MediaType) {
        viewModelScope.launch { AddMediaTask(uris, this@ViewModelState, type).invoke(this) }
    }

    fun deleteMedia(media: Link) {
        images.removeAll { it.path == media.path }
        links.removeAll { it.path == media.path }
    }

    /** Id of the stored note, or null while the note has not been saved. */
    fun currentNoteId(): Long? = noteId.takeIf { it != -1L }

    /** Milliseconds until the reminder is due; negative once it has passed or when none is set. */
    fun timeoutRemaining(): Long =
        reminderTime.value?.let { (it - Clock.System.now()).inWholeMilliseconds } ?: -1L

    /** A stored locked note is open and its pattern has not been asked for since it was opened. */
    fun hasDraft(): Boolean = isLocked.value && note?.isLocked == true && pendingAction.value == null

    /** The pattern check was asked for (or passed): the open note is not asked for again. */
    fun clearDraft() {
        pendingAction.value = true
    }

    fun notificationDeniedPermanently() {
        prefDataSource.updatePreferences { StateTransformFactory(11)(it) as UserPreferencesBuilder }
    }

    fun toggleArchiveAndFinish() {
        val archive = !isArchived.value
        finishWith { repository.archiveNotes(listOf(it), archive) }
    }

    /** Saves the note, moves it to the trash and closes the editor. */
    fun moveToTrash() {
        finishWith { repository.restoreNotes(listOf(it), true) }
    }

    /** Takes a trashed note out of the trash (or puts it back) and keeps it open. */
    fun restore(trash: Boolean) {
        isTrashed.value = trash
        val stored = note ?: return
        viewModelScope.launch(scope) { repository.restoreNotes(listOf(stored), trash) }
    }

    /** Deletes the note for good and closes the editor. */
    fun deleteForever() {
        viewModelScope.launch(scope) { DeleteNoteTask(this@ViewModelState).invoke(this) }
    }

    /** Stores a copy of the note as a new note; the editor stays on this one. */
    fun duplicate() {
        val copy = buildNote().copy(id = 0L, dateCreated = Clock.System.now(), dateModified = Clock.System.now())
        if (!hasContent(copy)) return
        viewModelScope.launch(scope) { repository.saveNote(null, copy) }
    }

    // Like finish, with a repository step on the stored note between saving and closing.
    private fun finishWith(action: suspend (Note) -> Unit) {
        if (uiState.value !is PendingSyncState.Editing) return
        updateState(PendingSyncState.Marker)
        viewModelScope.launch(scope) {
            updateState(PendingSyncState.Saving)
            SaveTaskCoroutine(this@ViewModelState, buildNote()).run()
            note?.let { action(it) }
            updateState(PendingSyncState.Saved)
        }
    }
}
