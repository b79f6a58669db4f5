package trash

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.backup.NoteActions
import app.backup.BackupManager
import app.backup.BackupRepository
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
    backupRepository: BackupRepository
) : ViewModel() {

    val mutableNotes = mutableStateListOf<Note>()
    private val uiState = mutableStateOf<UiState>(InitialState)

    val settingsFlow = prefDataSource.preferencesFlow
    val backupFlow = (backupRepository as BackupManager).statusFlow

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
    }

    private fun updateStateWithNotes(notes: List<Note>) {
        uiState.value = SuccessState(notes = notes)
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
