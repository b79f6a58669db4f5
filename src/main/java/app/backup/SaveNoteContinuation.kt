/*
 * Runs as the block of NoteActions.saveNote. A new note is upserted under a fresh id; for a stored
 * note, the old id is kept and dropped tasks and media are passed on before the upsert. It then
 * logs an event, calls notifyChanges and returns the upsert's result.
 */
package app.backup

import app.ads.base.logEvent
import app.model.Media
import app.model.MediaType
import app.model.Note
import app.notes.sync.SaveMediaCoroutine
import app.notes.sync.SaveTasksCoroutine
import app.notes.sync.UpsertNoteCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class SaveNoteContinuation(
    val existingNote: Note?,
    val inputNote: Note,
    val actions: NoteActions
) : suspend (CoroutineScope) -> Long {

    override suspend fun invoke(scope: CoroutineScope): Long {
        val generatedId = if (existingNote == null) {
            // Any id on the input is replaced by the current System.nanoTime() value.
            val newNote = inputNote.copy(id = System.nanoTime())
            withContext(actions.dataSource.clock, UpsertNoteCoroutine(newNote, actions.dataSource))
        } else {
            val final = inputNote.copy(id = existingNote.id)
            // Tasks are matched by id and media by path, so existing paths {a, b} against input
            // paths {b, c} put only a into mediaToDelete.
            val newTaskIds = final.taskList.map { it.id }.toSet()
            val newMediaPaths = final.mediaList.map { it.path }.toSet()

            val tasksToDelete = existingNote.taskList
                .filter { it.id !in newTaskIds }
                .map { it.copy(noteId = final.id) }

            val mediaToDelete = existingNote.mediaList
                .filter { it.path !in newMediaPaths }
                .map { Media.withNoteId(it, final.id) }

            // Tasks and media no longer present in the saved note are handed over first
            withContext(actions.dataSource.clock, SaveTasksCoroutine(tasksToDelete, actions.dataSource))
            withContext(actions.dataSource.clock, SaveMediaCoroutine(mediaToDelete, actions.dataSource))
            // The same dropped media list also goes to the media repository, after the data source
            // block finishes.
            actions.mediaRepository.saveMediaList(mediaToDelete)

            withContext(actions.dataSource.clock, UpsertNoteCoroutine(final, actions.dataSource))
        }

        // Logging & Events; failures are ignored
        runCatching {
            actions.analyticsHelper.logEvent(
                "note_saved",
                Pair("titleCount", inputNote.title.length),
                Pair("noteCount", inputNote.content.length),
                Pair("color", inputNote.category.name),
                Pair("isPinned", inputNote.isPinned),
                Pair("taskCount", inputNote.taskList.size),
                Pair("hasReminder", inputNote.reminderTime != null),
                Pair("imagesCount", inputNote.mediaList.count { it.type == MediaType.IMAGE }),
                Pair("audioCount", inputNote.mediaList.count { it.type == MediaType.AUDIO })
            )
        }

        actions.notifyChanges()
        return generatedId
    }
}
