package app.imageviewer

import app.backup.BackupManager
import app.backup.NoteActions
import app.backup.BackupManager as BackupRepository
import app.ui.hasContentChanged
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.model.Media

/**
 * ViewModel for viewing images in full screen
 */
class ImageViewerViewModel(
    noteId: Long,
    val repository: NoteActions,
    backupRepository: BackupRepository
) : ViewModel() {

    /**
     * Eagerly starts collecting at construction. It holds Loading until the first emission, and a
     * null note becomes Success with an empty list.
     */
    val state: StateFlow<ViewerState> = repository.getNoteById(noteId)
        .map { note -> Success(note?.images ?: emptyList()) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = Loading
        )

    val images = mutableStateListOf<Media>()

    /**
     * backupRepository must be a BackupManager, or construction fails with ClassCastException.
     */
    val backupFlow = (backupRepository as BackupManager).statusFlow

    init {
        // Resets the flag each time a viewer is created.
        repository.hasContentChanged = false
    }

    /** The viewer's state under the screen's name for it. */
    val uiState: StateFlow<ViewerState> get() = state

    /** The backup status: deleting waits while a sync runs. */
    val pageState get() = backupFlow

    /** The page on screen. */
    val currentPage = mutableIntStateOf(0)

    fun onPageChanged(page: Int) {
        currentPage.intValue = page
    }

    /** The creation callback's argument: the component. */
    typealias Factory = app.di2.ComponentRef
}
