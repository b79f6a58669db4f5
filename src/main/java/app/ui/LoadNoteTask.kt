/*
 * Loads a note by id and copies its fields into the view model's editor state, with EditorLoading
 * set before and EditorIdle set after. Only the first value the repository's flow emits is used.
 * If that value is null, every field stays untouched and the state still ends at EditorIdle.
 */
package app.ui

import app.ui.ViewModelState as RecorderViewModel
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import app.model.MediaType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Clock

internal class LoadNoteTask(
    private val viewModel: RecorderViewModel,
    private val noteId: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setState(EditorLoading)
        // first() suspends until the flow emits once, then stops collecting.
        viewModel.currentNote = viewModel.noteRepository.getNote(noteId).first()
        val note = viewModel.currentNote
        if (note != null) {
            viewModel.isPinned.value = note.isPinned
            viewModel.dateCreated.value = note.dateCreated
            val reminder = note.reminder
            viewModel.reminder.value = reminder
            viewModel.isArchived.value = note.isArchived
            viewModel.isLocked.value = note.isLocked
            viewModel.category.value = note.category
            viewModel.noteType.value = note.type
            viewModel.color.value = note.color
            viewModel.isTrashed.value = note.isTrash
            // The title replaces the text field's content, and the cursor is placed after its last
            // character.
            viewModel.textState.setTextAndPlaceCursorAtEnd(note.title)
            // The labels, images and audios are appended to whatever these lists already hold.
            viewModel.labels.addAll(note.labels)
            viewModel.editor.restore(note.editorData)
            // Media is split by type, and each group is sorted with its own MediaOrder before it
            // is added.
            viewModel.images.addAll(
                note.media.filter { it.type == MediaType.IMAGE }.sortedWith(MediaOrder(0))
            )
            viewModel.audios.addAll(
                note.media.filter { it.type == MediaType.AUDIO }.sortedWith(MediaOrder(1))
            )
            // A reminder earlier than the current instant marks it expired. A future or absent
            // reminder leaves the flag as it was.
            if (reminder != null && reminder < Clock.System.now()) {
                viewModel.isReminderExpired.value = true
            }
        }
        viewModel.setState(EditorIdle)
    }
}
