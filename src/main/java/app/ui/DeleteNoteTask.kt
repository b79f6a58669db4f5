/*
 * Marks the editor as EditorDeleting, passes the current note to noteRepository.saveNotes, then
 * marks it EditorDeleted. With no current note, no state changes.
 */
package app.ui

import app.ui.ViewModelState as RecorderViewModel
import kotlinx.coroutines.CoroutineScope

internal class DeleteNoteTask(
    private val viewModel: RecorderViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val note = viewModel.currentNote ?: return
        viewModel.setState(EditorDeleting)
        viewModel.noteRepository.saveNotes(listOf(note))
        viewModel.setState(EditorDeleted)
    }
}
