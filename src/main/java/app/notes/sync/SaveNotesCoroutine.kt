package app.notes.sync

import app.ads.base.RoomCoroutines
import app.ads.base.toEntity
import app.model.Note
import app.notes.dao.DaoCallable
import app.notes.dao.EntityWriteTask
import com.lanvavia.notes.database.entity.MediaEntity
import com.lanvavia.notes.database.entity.NoteEntity
import com.lanvavia.notes.database.entity.TaskEntity
import kotlinx.datetime.Clock
import kotlinx.coroutines.CoroutineScope

class SaveNotesCoroutine(
    private val notes: List<Note>,
    private val clock: DaoBundle
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val mediaList = mutableListOf<MediaEntity>()
        val taskList = mutableListOf<TaskEntity>()
        val noteList = mutableListOf<NoteEntity>()

        // The notes handed here are deleted for good: notes, tasks and media are all marked with
        // deletedAt, so the backup still sees them; they are stamped with their note's id to keep
        // them linked. An empty list still runs all three writes with empty lists.
        notes.forEach { note ->
            val media = note.mediaList.map { medium ->
                medium.toEntity().copy(
                    noteId = note.id,
                    deletedAt = clock.currentInstant()
                )
            }
            val tasks = note.taskList.map { task ->
                task.toEntity()
                    .copy(noteId = note.id, deletedAt = clock.currentInstant())
            }
            // The deletion time here comes from the system clock, while modification times come
            // from the bundle.
            note.toEntity()
                .copy(deletedAt = Clock.System.now(), dateModified = clock.currentInstant())
                .let { entity ->
                    taskList.addAll(tasks)
                    mediaList.addAll(media)
                    noteList.add(entity)
                }
        }

        // Notes are updated first, then tasks, then media, each through a separate execute call on
        // its own DAO's database.
        val noteDao = clock.noteDao
        RoomCoroutines.executeSuspending(noteDao.database, EntityWriteTask(noteDao, ArrayList(noteList), 1))
        val taskDao = clock.taskDao
        RoomCoroutines.executeSuspending(taskDao.database, DaoCallable(3, taskDao, taskList))
        val mediaDao = clock.mediaDao
        RoomCoroutines.executeSuspending(mediaDao.database, DaoCallable(1, mediaDao, mediaList))
    }
}
