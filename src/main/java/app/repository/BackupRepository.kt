package app.repository

import app.model.BackupPreference
import app.state.LoadState
import kotlinx.coroutines.flow.StateFlow

/** The Drive backup as the rest of the app holds it; BackupManager is its implementation. */
interface BackupRepository {
    /** Where the backup stands: Ready, or loading with its progress. */
    val statusFlow: StateFlow<LoadState>

    /** The backup settings: last sync, auto sync, network, pending changes. */
    val listFlow: StateFlow<BackupPreference>
}
