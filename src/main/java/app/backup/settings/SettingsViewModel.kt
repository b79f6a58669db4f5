/*
 * Exposes backup settings to the UI. uiState mirrors the user preferences flow through
 * StateCollector; collection runs in viewModelScope, so it stops when the view model is cleared.
 * Status flows and actions delegate directly to backupRepository.
 */
package app.backup.settings

import app.backup.BackupManager
import app.model.BackupNetwork
import app.model.ConfirmGate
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
     * Holds ConfirmGate.DEFAULT until the first Success preference state arrives.
     */
    var uiState by mutableStateOf(ConfirmGate.DEFAULT)
        internal set

    init {
        // uiState is declared above this block, so its state holder exists before the collector
        // can write to it; Kotlin initializes properties and init blocks in declaration order.
        val collector = StateCollector(this)
        userPreference.preferencesFlow
            .onEach { collector.emit(it) }
            .launchIn(viewModelScope)
    }

    /**
     * Both statuses are read once at construction, so the view model holds the repository's own
     * objects.
     */
    val backupStatus = backupRepository.status
    val restoreStatus = backupRepository.backupState

    fun toggleAutoSync() = backupRepository.toggleAutoSync()

    /** Sync now, whatever the auto-backup settings. */
    fun sync() = backupRepository.startSync(true)

    fun setBackupOver(backupOver: BackupNetwork) = backupRepository.setBackupOver(backupOver)
}
