package app.notes.sync

import app.ads.base.RoomCoroutines
import app.ads.base.toEntity
import app.model.NoteTask
import app.notes.dao.DaoCallable

class SaveTasksCoroutine(
    private val tasks: ArrayList<NoteTask>,
    private val clock: DaoBundle
) {

    suspend operator fun invoke() {
        // This local list shadows the property; each task's modification time is overwritten from
        // the bundle's clock.
        val tasks = tasks.map { task ->
            task.toEntity().copy(dateModified = clock.currentInstant())
        }
        val taskDao = clock.taskDao
        RoomCoroutines.execute(taskDao.db, DaoCallable(3, taskDao, tasks))
    }
}
