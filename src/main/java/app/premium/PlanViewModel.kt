/*
 * Holds the premium screen's plan and price as Compose state, and passes along two flows from the
 * backup manager. On construction it starts collecting preferences into planState and loads the
 * price once, both in viewModelScope, so this work stops when the model is cleared. Until then the
 * states hold ConfirmGate.DEFAULT and an empty string.
 */
package app.premium

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import analytics.AnalyticsHelper
import app.backup.BackupManager as BackupRepository
import app.model.ConfirmGate
import app.preferences.UserPreferencesRepository

class PlanViewModel(
    private val userPreference: UserPreferencesRepository,
    private val analyticsHelper: AnalyticsHelper,
    backupRepository: BackupRepository
) : ViewModel() {

    val planState = mutableStateOf(ConfirmGate.DEFAULT)
    val priceState = mutableStateOf("")

    /**
     * These flows are passed straight through from the backup manager and are never collected
     * here.
     */
    val planFlow = backupRepository.statusFlow
    val priceFlow = backupRepository.listFlow

    init {
        val planCollector = PlanCollector(this)
        userPreference.preferencesFlow
            .onEach { planCollector.emit(it) }
            .launchIn(viewModelScope)
        viewModelScope.launch {
            PriceLoader(this@PlanViewModel).load()
        }
    }
}

/** The backup's sync status and settings, under the names this model reads. */
private val BackupRepository.statusFlow get() = status
private val BackupRepository.listFlow get() = backupState
