package app.ui

import app.preferences.PreferencesState
import app.preferences.Success

internal class NoteTitleSync(
    private val viewModel: ViewModelState,
) : suspend (PreferencesState) -> Unit {

    override suspend fun invoke(outcome: PreferencesState) {
        // Any outcome other than Success leaves the current settings untouched.
        if (outcome is Success) {
            viewModel.confirmGate.value = outcome.userData
        }
    }
}
