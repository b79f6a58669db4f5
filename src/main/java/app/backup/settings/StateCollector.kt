/*
 * Copies userData from each Success preference state into uiState; any other state leaves the last
 * value unchanged.
 */
package app.backup.settings

import app.preferences.PreferencesState
import app.preferences.Success
import kotlinx.coroutines.flow.FlowCollector

internal class StateCollector(private val viewModel: SettingsViewModel) : FlowCollector<PreferencesState> {
    override suspend fun emit(value: PreferencesState) {
        if (value is Success) {
            viewModel.uiState = value.userData
        }
    }
}
