package app.ui

import kotlinx.coroutines.CoroutineScope

internal class DeleteNoteTask(
    private val viewModel: ViewModelState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Without a current note nothing happens and the state stays unchanged.
        val note = viewModel.note ?: return
        viewModel.updateState(PendingSyncState.Saving)
        viewModel.repository.deleteNotes(listOf(note))
        viewModel.updateState(PendingSyncState.Saved)
    }
}
