package app.ui

import kotlinx.coroutines.CoroutineScope

internal class DeleteNoteTask(
    private val viewModel: RecorderViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Without a current note nothing happens and the state stays unchanged.
        val note = viewModel.currentNote ?: return
        viewModel.setState(EditorDeleting)
        viewModel.noteRepository.deleteNotes(listOf(note))
        viewModel.setState(EditorDeleted)
    }
}
