package app.ui

import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import app.model.MediaType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Clock

internal class LoadNoteTask(
    private val viewModel: ViewModelState,
    private val noteId: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateState(PendingSyncState.Saving)
        // Only the first emission is taken, so later changes to the stored note are not observed
        // here.
        viewModel.note = viewModel.repository.getNoteById(noteId).first()
        val note = viewModel.note
        // A missing note leaves every field as it was, but the state still returns to idle.
        if (note != null) {
            viewModel.isPinned.value = note.isPinned
            val reminder = note.reminderTime
            viewModel.reminderTime.value = reminder
            viewModel.isArchived.value = note.isArchived
            viewModel.isLocked.value = note.isLocked
            viewModel.color.value = note.category
            viewModel.noteType.value = note.type
            viewModel.isTrashed.value = note.isTrash
            viewModel.dateCreated.value = note.dateCreated
            viewModel.textState.setTextAndPlaceCursorAtEnd(note.title)
            // addAll appends, so tasks and media already in the lists stay alongside the loaded
            // ones.
            viewModel.checklistItems.addAll(note.taskList.sortedBy { it.order })
            viewModel.editorState.setHtml(note.htmlContent)
            viewModel.images.addAll(
                note.mediaList.filter { it.type == MediaType.IMAGE }.sortedBy { it.dateCreated }
            )
            viewModel.audios.addAll(
                note.mediaList.filter { it.type == MediaType.AUDIO }.sortedBy { it.dateCreated }
            )
            // An unset reminder never counts as expired; a set one does if already past.
            if (reminder != null && reminder < Clock.System.now()) {
                viewModel.isReminderCleared.value = true
            }
        }
        viewModel.updateState(PendingSyncState.Editing)
    }
}
