package app.ui

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.first

class RefreshStateCoroutine(
    private val viewModel: ViewModelState,
) {

    suspend fun run() {
        if (viewModel.state.value is PendingSyncState.Saving) {
            // Wait until the save in progress has finished
            viewModel.state.first { state -> state !is PendingSyncState.Saving }
        }
        // A finished editor after the wait ends the run without building or saving the note.
        if (viewModel.state.value is PendingSyncState.Saved) {
            return
        }
        viewModel.updateState(PendingSyncState.Saving)
        // A failed submit is only recorded and printed; the note is still built and saved.
        try {
            viewModel.dateModified.value = kotlinx.datetime.Clock.System.now()
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().recordException(exception)
            exception.printStackTrace()
        }
        val note = viewModel.buildNote()

        // An empty note is never persisted. With no loaded note the state returns to idle;
        // otherwise reloadNote runs and this branch does not set idle.
        if (!viewModel.hasContent(note)) {
            val existing = viewModel.note
            if (existing == null) {
                viewModel.updateState(PendingSyncState.Editing)
            } else {
                viewModel.updateState(PendingSyncState.Editing)
            }
            return
        }

        if (viewModel.hasChanges(note)) {
            viewModel.note = viewModel.saveNote(note)
        }

        // Only while editing is a note with a reminder saved again under the id from noteId().
        if (viewModel.isEditing.value) {
            if (note.reminderTime != null) {
                val updatedNote = note.copy(
                    id = viewModel.noteId,
                )

                viewModel.fileStore.schedule(updatedNote)
            }
        }
        viewModel.updateState(PendingSyncState.Editing)
    }
}
