package app.notes.ui2

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.content.Context
import app.ads.base.NoteSelectionHelper
import app.model.ConfirmGate
import app.notes.ArchiveConfirmHandler
import app.notes.ArchiveSelectionAction
import app.notes.ArchiveViewModelCallback
import app.notes.SelectionToast
import app.notes.voyager.ResultNavigator
import app.backup.NoteActions
import app.model.Note
import app.model.SortOrder
import app.model.ViewLayout
import app.notes.sync.NoteFlow
import app.notes.voyager.CallbackDispatcher
import app.preferences.PreferencesState
import app.preferences.UserPreferencesBuilder
import app.preferences.UserPreferencesRepository
import app.state.InitialState
import app.state.SuccessState
import app.state.UiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The notes list of the home screen (mode ALL: active notes) and of the archive screen (ARCHIVE),
 * pinned first and then by the sorting stored in the preferences, with a selection.
 */
class NoteFeedViewModel(
    val mode: NoteArchiveMode,
    private val noteActions: NoteActions,
    private val preferencesRepository: UserPreferencesRepository,
) : ViewModel() {

    @JvmField
    val preferences: StateFlow<PreferencesState> = preferencesRepository.preferencesFlow

    @JvmField
    val searchQuery = MutableStateFlow("")

    var uiState by mutableStateOf<UiState>(InitialState)
        private set

    val feedState: UiState get() = uiState

    val isSelectionMode: State<Boolean> = derivedStateOf { NoteSelectionHelper.isInSelectedMode(uiState) }

    private var loadJob: Job? = null

    init {
        refresh()
    }

    /** Collects the notes of this mode again, sorted by the current preferences. */
    fun refresh() {
        loadJob?.cancel()
        val notes: Flow<List<Note>> = when (mode) {
            NoteArchiveMode.ALL -> noteActions.getActiveNotes()
            NoteArchiveMode.ARCHIVE -> NoteFlow<List<Note>>(noteActions.dataSource.noteDao.observeNotes(), 1)
                .map { all -> all.filter { it.isArchived && !it.isTrash } }
        }
        @Suppress("UNCHECKED_CAST")
        val sortList = SortListFunction(
            3, this, NoteFeedViewModel::class.java, "sortNotes",
            "sortNotes(Ljava/util/List;Lapp/preferences/PreferencesState;)Ljava/util/List;", 4
        ) as suspend (List<Note>, PreferencesState) -> List<Note>
        loadJob = viewModelScope.launch {
            combine(notes, preferences, sortList).collect { sorted ->
                val current = uiState as? SuccessState
                // The selection keeps only the notes that are still in the list.
                val ids = sorted.mapTo(HashSet()) { it.id }
                uiState = SuccessState(
                    notes = sorted,
                    isInSelectedMode = current?.isInSelectedMode ?: false,
                    selectedNotes = current?.selectedNotes.orEmpty().mapNotNull { old ->
                        if (old.id in ids) sorted.first { it.id == old.id } else null
                    }
                )
            }
        }
    }

    fun changeSorting(sorting: SortOrder) {
        @Suppress("UNCHECKED_CAST")
        preferencesRepository.updatePreferences(
            CallbackDispatcher(3, sorting) as (UserPreferencesBuilder) -> UserPreferencesBuilder
        )
    }

    /** The menu passes the view type shown; the list switches to the other one. */
    fun changeViewType(viewType: ViewLayout) {
        val next = if (viewType == ViewLayout.GRID) ViewLayout.LINEAR else ViewLayout.GRID
        @Suppress("UNCHECKED_CAST")
        preferencesRepository.updatePreferences(
            CallbackDispatcher(4, next) as (UserPreferencesBuilder) -> UserPreferencesBuilder
        )
    }

    /** Adds the note to the selection or takes it out, entering selection mode. */
    fun toggleSelected(note: Note) {
        val state = uiState as? SuccessState ?: return
        val selected = if (state.selectedNotes.any { it.id == note.id }) {
            state.selectedNotes.filter { it.id != note.id }
        } else {
            state.selectedNotes + note
        }
        uiState = state.copy(isInSelectedMode = true, selectedNotes = selected)
    }

    /** Enters or leaves selection mode; leaving it clears the selection. */
    fun toggleSelection(enabled: Boolean) {
        val state = uiState as? SuccessState ?: return
        uiState = state.copy(
            isInSelectedMode = enabled,
            selectedNotes = if (enabled) state.selectedNotes else emptyList()
        )
    }

    /** Selects every note, or none when all are selected already. */
    fun toggleAllSelected() {
        val state = uiState as? SuccessState ?: return
        val all = state.selectedNotes.size == state.notes.size
        uiState = state.copy(isInSelectedMode = true, selectedNotes = if (all) emptyList() else state.notes)
    }

    /** Moves the selected notes to the trash. */
    fun trashSelected() {
        val notes = NoteSelectionHelper.selectedNotes(uiState)
        toggleSelection(false)
        viewModelScope.launch { noteActions.restoreNotes(notes, true) }
    }

    /** Archives the selected notes in the notes list, and takes them out of the archive there. */
    fun toggleArchiveSelected() {
        val notes = NoteSelectionHelper.selectedNotes(uiState)
        toggleSelection(false)
        viewModelScope.launch { noteActions.archiveNotes(notes, mode == NoteArchiveMode.ALL) }
    }

    /** Archives (or unarchives) the selection, asking for the pattern first when a locked note is in it. */
    fun archiveSelected(options: ConfirmGate, launcher: ResultNavigator) {
        ArchiveSelectionAction(this, options, launcher, 0).invoke()
    }

    /** Moves the selection to the trash, asking for the pattern first when a locked note is in it. */
    fun deleteSelected(options: ConfirmGate, launcher: ResultNavigator) {
        ArchiveSelectionAction(this, options, launcher, 1).invoke()
    }

    /** Locks or unlocks the selection, setting or verifying the pattern first as needed. */
    fun lockSelected(locked: Boolean, options: ConfirmGate, context: Context, launcher: ResultNavigator) {
        ArchiveConfirmHandler(options, this, context, launcher, 0).invoke(locked)
    }

    /** The lock launcher's result: locks or unlocks the selection of [state]. */
    fun onNoteUnlocked(result: Any?, state: UiState, context: Context) {
        SelectionToast(state, this, context, 0).invoke(result)
    }

    /** The archive launcher's result: archives the selection once verified. */
    fun onArchiveUnlocked(result: Any?) {
        ArchiveViewModelCallback(this, 1).invoke(result)
    }

    /** The trash launcher's result: trashes the selection once verified. */
    fun onDeleteUnlocked(result: Any?) {
        ArchiveViewModelCallback(this, 0).invoke(result)
    }

    fun setSelectedLocked(locked: Boolean) {
        val notes = NoteSelectionHelper.selectedNotes(uiState)
        toggleSelection(false)
        viewModelScope.launch { noteActions.lockNotes(notes, locked) }
    }
}
