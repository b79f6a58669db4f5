package trash

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.backup.NoteActions
import app.backup.BackupManager
import app.model.Note
import app.preferences.UserPreferencesRepository
import app.state.UiState
import app.state.InitialState
import app.state.SuccessState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class TrashViewModel(
    val notesRepository: NoteActions,
    prefDataSource: UserPreferencesRepository,
    backupRepository: BackupManager
) : ViewModel() {

    val mutableNotes = mutableStateListOf<Note>()
    private val uiState = mutableStateOf<UiState>(InitialState)

    val settingsFlow = prefDataSource.preferencesFlow
    val backupFlow = backupRepository.status

    /**
     * Callers read the UI state here but cannot replace it.
     */
    val state get() = uiState.value

    /**
     * Every emission of trashed notes replaces the UI state, and collection stops when the view
     * model is cleared.
     */
    init {
        notesRepository.dataSource
            .trashedPopulated()
            .onEach(::updateStateWithNotes)
            .launchIn(viewModelScope)
        // Opening the trash clears out the notes that have lain there too long.
        viewModelScope.launch { purgeExpiredTrash() }
    }

    private fun updateStateWithNotes(notes: List<Note>) {
        // The selection keeps only the notes still in the trash.
        mutableNotes.retainAll { selected -> notes.any { it.id == selected.id } }
        uiState.value = SuccessState(notes, mutableNotes.isNotEmpty(), mutableNotes.toList())
    }

    /** Adds the note to the selection or takes it out; an empty selection leaves selection mode. */
    fun toggleSelected(note: Note) {
        val current = state as? SuccessState ?: return
        if (!mutableNotes.removeAll { it.id == note.id }) mutableNotes.add(note)
        uiState.value = current.copy(isInSelectedMode = mutableNotes.isNotEmpty(), selectedNotes = mutableNotes.toList())
    }

    /** Selects every note in the trash, or none when all are selected already. */
    fun toggleAllSelected() {
        val current = state as? SuccessState ?: return
        val all = mutableNotes.size == current.notes.size
        mutableNotes.clear()
        if (!all) mutableNotes.addAll(current.notes)
        uiState.value = current.copy(isInSelectedMode = mutableNotes.isNotEmpty(), selectedNotes = mutableNotes.toList())
    }

    fun cancelSelection() {
        val current = state as? SuccessState ?: return
        mutableNotes.clear()
        uiState.value = current.copy(isInSelectedMode = false, selectedNotes = emptyList())
    }

    /** Deletes the selected notes for good. */
    fun deleteSelected() {
        viewModelScope.launch {
            loadTrashJob()
            cancelSelection()
        }
    }

    /** Puts the selected notes back among the notes. */
    fun restoreSelected() {
        viewModelScope.launch {
            purgeTrashJob()
            cancelSelection()
        }
    }

    /**
     * Does nothing until the first list has loaded, and saves the notes of the state read at call
     * time.
     */
    fun emptyTrash() {
        val currentState = state
        if (currentState is SuccessState) {
            viewModelScope.launch {
                notesRepository.saveNotes(currentState.notes)
            }
        }
    }
}
