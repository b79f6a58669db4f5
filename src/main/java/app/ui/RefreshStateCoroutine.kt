/*
 * Rebuilds the note from the editor and persists it if it has content and changes. It first waits
 * out any save already marked pending. A SavedMarker state after that wait ends the run. While it
 * works the state stays PendingSyncMarker and returns to idle at the end. An empty note goes idle
 * if nothing is stored, or otherwise reloads the stored note. In edit mode the reminder is then
 * saved under the note id, or cancelled when it is absent.
 */
package app.ui

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.first

class RefreshStateCoroutine(
    private val viewModel: ViewModelState,
) {

    suspend fun run() {
        if (viewModel.state.value == NoteEvent.PendingSyncMarker) {
            // Wait until the save in progress has finished
            viewModel.state.first { state -> state != NoteEvent.PendingSyncMarker }
        }
        // A finished editor after the wait ends the run without building or saving the note.
        if (viewModel.state.value == NoteEvent.SavedMarker) {
            return
        }
        // Marking pending here makes any run that starts in the meantime wait at the check above.
        viewModel.setState(NoteEvent.PendingSyncMarker)
        try {
            // A failure while stamping the time is reported to Crashlytics, and the note is still
            // built and saved.
            viewModel.dateModified.value = viewModel.editor.let { kotlinx.datetime.Clock.System.now() }
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().recordException(exception)
            exception.printStackTrace()
        }
        val note = ViewModelState.buildNote(viewModel)

        // This early return skips the final idle state, so the reload path leaves the state to
        // reloadNote.
        if (!ViewModelState.hasContent(viewModel, note)) {
            val existing = viewModel.note
            if (existing == null) {
                viewModel.setState(NoteEvent.IdleMarker)
            } else {
                viewModel.reloadNote()
            }
            return
        }

        if (ViewModelState.hasChanges(viewModel, note)) {
            ViewModelState.persistNote(viewModel, note)
        }

        if (viewModel.isEditing.value) {
            if (note.reminderTime != null) {
                val updatedNote = note.copy(
                    id = viewModel.noteId(),
                )

                viewModel.noteStore.save(updatedNote)
            } else {
                // A removed reminder takes its alarm with it.
                viewModel.noteStore.cancel(listOf(note.copy(id = viewModel.noteId())))
            }
        }
        viewModel.setState(NoteEvent.IdleMarker)
    }
}
