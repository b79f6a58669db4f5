package app.notes.sync

import app.ads.base.MediaMapper
import app.ads.base.NoteUtils
import app.ads.base.TaskMapper
import app.model.Note
import kotlinx.coroutines.CoroutineScope

class UpsertNoteCoroutine(
    private val noteCandidate: Note,
    private val database: DaoBundle,
) {
    suspend operator fun invoke(scope: CoroutineScope): Long {
        val notePayload =
            NoteUtils.toEntity(item = noteCandidate).copy(
                dateModified = database.currentInstant(),
            )

        val rowId = database.noteDao.save(notePayload).toLong()
        val logger = za.a.a
        logger.y("NoteLocalDataSource")
        logger.j("upsertNote, return id: $rowId")
        // A negative row id falls back to the note's own id.
        val savedNoteId = if (rowId < 0) noteCandidate.idDb else rowId
        // A still-negative id means there is no usable row, so tasks and media are not saved.
        if (savedNoteId < 0L) {
            return savedNoteId
        }
        // Tasks with empty text are dropped before indexing, so positions have no gaps; tasks A,
        // "", B get positions 0 and 1.
        val taskData =
            noteCandidate.tasks
                .filterNot { it.text.isEmpty() }
                .withIndex()
                .map { (index, source) -> source.copy(noteIdTmp = savedNoteId, position = index) }
                .map { TaskMapper.toEntity(it) }
        val mediaData =
            noteCandidate.notesMedia
                .map { it.copy(noteIdTmp = savedNoteId) }
                .map { MediaMapper.toEntity(it) }

        // Empty lists skip the DAO call entirely.
        if (taskData.isNotEmpty()) {
            database.taskDao.saveAll(taskData)
        }
        if (mediaData.isNotEmpty()) {
            database.mediaDao.saveAll(mediaData)
        }
        return savedNoteId
    }
}
