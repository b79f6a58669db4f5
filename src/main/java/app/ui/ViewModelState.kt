package app.ui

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
import app.ads.base.addInitialTask
import app.ads.base.scheduleBackup
import app.backup.MediaRepo
import app.backup.NoteActions
import app.backup.repo.BackupRepository
import app.richtext.NoteContent
import app.model.ExportType
import app.model.ImageState
import app.model.Link
import app.model.Note
import app.model.NoteAsset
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
        private set
    val isEditing = mutableStateOf(isEdit)
    val pendingAction = mutableStateOf<Any?>(null)
    val prefFlow = prefDataSource.userPreferences
    val backupState = backupRepository.backupStatus
    val textState = TextFieldState()
    val editorState = NoteContent()
    val checklistItems = mutableStateListOf<NoteTask>()
    val links = mutableStateListOf<Link>()
    val images = mutableStateListOf<NoteAsset>()
    private val uiState = MutableStateFlow<PendingSyncState>(PendingSyncState.Editing)
    val state: StateFlow<PendingSyncState> = uiState
    val dateModified = mutableStateOf(Clock.System.now())
    val isLocked = mutableStateOf(false)
    val color = mutableStateOf(defaultColor)
    val reminderTime = mutableStateOf<Instant?>(null)
    val noteType = mutableStateOf(defaultType ?: ExportType.TEXT)
    val isPinned = mutableStateOf(false)
    val dateCreated = mutableStateOf(defaultDateCreated)
    val isDirty = mutableStateOf(false)
    val isReminderCleared = mutableStateOf(false)
    val shouldLoadDraft = derivedStateOf { noteId != -1L }
    val saveEnabledState = derivedStateOf { uiState.value is PendingSyncState.Editing }
    var note: Note? = null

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
                position = checklistItems.size,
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
            plainText = "",
            dateCreated = Clock.System.now(),
            type = ExportType.TEXT,
            color = ImageState.NONE,
            checklistItems = emptyList(),
        )
        return base.copy(
            title = textState.text.toString(),
            content = editorState.serialize(),
            plainText = editorState.toPlainText(),
            dateCreated = dateCreated.value,
            dateModified = dateModified.value,
            checklistItems = checklistItems.toList(),
            type = noteType.value,
            isLocked = isLocked.value,
            color = color.value,
            reminder = if (isReminderCleared.value) null else reminderTime.value,
            attachments = links.toList() + images.toList(),
            isPinned = isPinned.value,
            isSaveEnabled = isSaveEnabled(),
        )
    }

    suspend fun saveNote(updated: Note): Note {
        // The repository returns the id to keep; noteId is updated so shouldLoadDraft turns true
        // after the first save.
        noteId = repository.saveNote(note, updated)
        return updated.copy(id = noteId)
    }
}
