package app.premium

import kotlinx.coroutines.flow.FlowCollector
import app.preferences.PreferencesResult

internal class PlanCollector(
    private val viewModel: PlanViewModel,
) : FlowCollector<PreferencesResult> {
    override suspend fun emit(value: PreferencesResult) {
        // Non-Success results are dropped, so planState keeps its last good value.
        if (value is PreferencesResult.Success) viewModel.planState.value = value.userData
    }
}
