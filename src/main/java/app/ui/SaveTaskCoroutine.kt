package app.ui

import app.model.Note

class SaveTaskCoroutine(
    private val viewModel: ViewModelState,
    private val note: Note,
) {

    suspend fun run() {
        // Empty notes and unchanged notes are never persisted.
        if (viewModel.hasContent(note)) {
            if (viewModel.hasChanges(note)) {
                viewModel.note = viewModel.saveNote(note)
            }
        }
    }
}
