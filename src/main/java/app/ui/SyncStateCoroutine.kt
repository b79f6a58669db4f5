package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncStateCoroutine(
    private val viewModel: ViewModelState,
) {

    suspend fun run() {
        viewModel.setState(NoteEvent.PendingSyncMarker)
        val note = ViewModelState.buildNote(viewModel)
        // Only the persist runs on IO; the state changes stay on the caller's context.
        withContext(Dispatchers.IO) {
            SaveTaskCoroutine(viewModel, note).run()
        }

        // The pending marker covers the gap between the local persist and saveAll with true.
        viewModel.setState(NoteEvent.PendingSyncMarker)

        viewModel.repository.saveAll(listOf(note), true)

        viewModel.setState(NoteEvent.SavedMarker)
    }
}
