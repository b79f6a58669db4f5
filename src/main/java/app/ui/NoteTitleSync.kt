package app.ui

import app.preferences.Outcome
import app.preferences.Success

internal class NoteTitleSync(
    private val viewModel: RecorderViewModel,
) : suspend (Outcome) -> Unit {

    override suspend fun invoke(outcome: Outcome) {
        // Any outcome other than Success leaves the current title untouched.
        if (outcome is Success) {
            viewModel.title.value = outcome.data.title
        }
    }
}
