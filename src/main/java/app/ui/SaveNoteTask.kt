package app.ui

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope

internal class SaveNoteTask(
    private val viewModel: ViewModelState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val note = viewModel.buildNote()
            // An unchanged note is neither saved nor deleted.
            if (viewModel.hasChanges(note)) {
                if (viewModel.hasContent(note)) {
                    viewModel.note = viewModel.saveNote(note)
                } else {
                    // An emptied note is deleted instead of saved.
                    val current = viewModel.note
                    if (current != null) {
                        viewModel.repository.deleteNotes(listOf(current))
                        viewModel.note = null
                        // The id is reset with the note so neither refers to the deleted note.
                        viewModel.noteId = -1L
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        } finally {
            // Runs on success, no change or exception, so the editor always returns to idle.
            viewModel.updateState(PendingSyncState.Editing)
        }
    }
}
