/*
 * Persists the note only when hasContent and then hasChanges both pass; otherwise it does nothing.
 */
package app.ui

import app.model.Note

class SaveTaskCoroutine(
    private val viewModel: ViewModelState,
    private val note: Note,
) {

    suspend fun run() {
        if (ViewModelState.hasContent(viewModel, note)) {
            if (ViewModelState.hasChanges(viewModel, note)) {
                ViewModelState.persistNote(viewModel, note)
            }
        }
    }
}
