/*
 * Copies the user data from each successful preferences result into the view model's planState and
 * ignores every other result.
 */
package app.premium

import kotlinx.coroutines.flow.FlowCollector
import app.preferences.PreferencesState as PreferencesResult
import app.preferences.Success

internal class PlanCollector(
    private val viewModel: PlanViewModel,
) : FlowCollector<PreferencesResult> {
    override suspend fun emit(value: PreferencesResult) {
        if (value is Success) viewModel.planState.value = value.userData
    }
}
