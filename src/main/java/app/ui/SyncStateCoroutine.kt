package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncStateCoroutine(
    private val viewModel: ViewModelState,
) {

    suspend fun run() {
        viewModel.updateState(PendingSyncState.Saving)
        val note = viewModel.buildNote()
        // Only the persist runs on IO; the state changes stay on the caller's context.
        withContext(Dispatchers.IO) {
            SaveTaskCoroutine(viewModel, note).run()
        }

        // Saving covers the gap between the local persist and saveAll with true.
        viewModel.updateState(PendingSyncState.Saving)

        viewModel.repository.saveAll(listOfNotNull(viewModel.note), true)

        viewModel.updateState(PendingSyncState.Saved)
    }
}
