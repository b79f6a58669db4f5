package app.backup.settings

import app.backup.BackupManager
import app.backup.BackupRepository
import app.model.UserData
import app.preferences.UserPreferencesRepository
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SettingsViewModel(
    userPreference: UserPreferencesRepository,
    val backupRepository: BackupManager,
) : ViewModel() {
    /**
     * Holds UserData.Default until the first Success preference state arrives.
     */
    var uiState by mutableStateOf(UserData.Default)
        internal set

    init {
        val collector = StateCollector(this)
        // Collection is cancelled with viewModelScope when the ViewModel is cleared.
        userPreference.preferencesFlow
            .onEach { collector.emit(it) }
            .launchIn(viewModelScope)
    }

    /**
     * These casts throw at construction if the manager is not a BackupRepository.
     */
    val backupStatus = (backupRepository as BackupRepository).statusFlow
    val restoreStatus = (backupRepository as BackupRepository).listFlow
}
