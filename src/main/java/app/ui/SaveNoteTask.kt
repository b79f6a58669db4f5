/*
 * Builds a note from the editor and acts only if it differs from the stored one. A note with
 * content is saved, and a note without content has the stored note passed to saveNotes and then
 * dropped. Any exception is printed and recorded with Crashlytics. The finally block returns the
 * editor to EditorIdle on every path.
 */
package app.ui

import app.ui.ViewModelState as RecorderViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope

internal class SaveNoteTask(
    private val viewModel: RecorderViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val note = viewModel.buildNote()
            if (viewModel.isModified(note)) {
                if (viewModel.hasContent(note)) {
                    // The saved note returned by saveNote becomes the current note, so the next
                    // isModified check compares against it.
                    viewModel.currentNote = viewModel.saveNote(note)
                } else {
                    // An emptied note is deleted instead of saved.
                    val current = viewModel.currentNote
                    // An emptied note that was never stored leaves nothing to remove.
                    if (current != null) {
                        viewModel.noteRepository.saveNotes(listOf(current))
                        viewModel.currentNote = null
                        viewModel.lastNoteId = -1L
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        } finally {
            viewModel.setState(EditorIdle)
        }
    }
}
