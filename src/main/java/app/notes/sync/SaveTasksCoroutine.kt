package app.notes.sync

import app.ads.base.RoomCoroutines
import app.ads.base.toEntity
import app.model.NoteTask
import app.notes.dao.DaoCallable
import kotlinx.coroutines.CoroutineScope

class SaveTasksCoroutine(
    private val tasks: List<NoteTask>,
    private val clock: DaoBundle
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This local list shadows the property; the tasks handed here were removed from their note,
        // so each is marked deleted with the bundle's clock.
        val tasks = tasks.map { task ->
            task.toEntity().copy(deletedAt = clock.currentInstant())
        }
        val taskDao = clock.taskDao
        RoomCoroutines.executeSuspending(taskDao.database, DaoCallable(3, taskDao, tasks))
    }
}
