/*
 * Copies userData from each Success preferences outcome into the view model's confirmGate, and any
 * other outcome leaves it unchanged.
 */
package app.ui

import app.ui.ViewModelState as RecorderViewModel
import app.preferences.PreferencesState as Outcome
import app.preferences.Success

internal class NoteTitleSync(
    private val viewModel: RecorderViewModel,
) : suspend (Outcome) -> Unit {

    override suspend fun invoke(outcome: Outcome) {
        if (outcome is Success) {
            viewModel.confirmGate.value = outcome.userData
        }
    }
}
