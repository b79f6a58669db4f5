/*
 * Saves one note with a fresh modification time, then stores its tasks and media under the
 * resulting id and returns that id; a negative id ends the call before any child rows are written.
 */
package app.notes.sync

import app.ads.base.toEntity
import app.model.Note
import app.notes.dao.save
import app.notes.dao.saveAll
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class UpsertNoteCoroutine(
    private val noteCandidate: Note,
    private val database: DaoBundle,
) : suspend (CoroutineScope) -> Long {
    override suspend fun invoke(scope: CoroutineScope): Long {
        val notePayload =
            noteCandidate.toEntity().copy(
                dateModified = database.currentInstant(),
            )

        val rowId = database.noteDao.save(notePayload).toLong()
        val logger = Timber.Forest
        logger.tag("NoteLocalDataSource")
        logger.d("upsertNote, return id: $rowId")
        // A negative row id falls back to the note's own id.
        val savedNoteId = if (rowId < 0) noteCandidate.id else rowId
        // Reached only when both the save result and the note's own id are negative, e.g. -1 and
        // -1, so no tasks or media are saved.
        if (savedNoteId < 0L) {
            return savedNoteId
        }
        // Tasks with empty text are dropped before numbering, so the order has no gaps: texts "a",
        // "", "b" get orders 0 and 1.
        val taskData =
            noteCandidate.taskList
                .filterNot { it.text.isEmpty() }
                .withIndex()
                .map { (index, source) -> source.copy(noteId = savedNoteId, order = index) }
                .map { it.toEntity() }
        val mediaData =
            noteCandidate.mediaList
                .map { it.copy(noteId = savedNoteId) }
                .map { it.toEntity() }

        // An empty list skips the DAO call.
        if (taskData.isNotEmpty()) {
            database.taskDao.saveAll(taskData)
        }
        if (mediaData.isNotEmpty()) {
            database.mediaDao.saveAll(mediaData)
        }
        return savedNoteId
    }
}
