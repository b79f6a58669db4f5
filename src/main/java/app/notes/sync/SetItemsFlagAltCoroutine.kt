/*
 * Takes each note out of the trash, unpins it, sets its archived state from the flag and stamps a
 * new modification time, then writes all of them with one saveAll call.
 */
package app.notes.sync

import app.ads.base.toEntity
import app.notes.dao.saveAll
import kotlinx.coroutines.CoroutineScope

class SetItemsFlagAltCoroutine(
    private val database: DaoBundle,
    private val availableItems: List<app.model.Note>,
    private val isArchived: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        database.noteDao.saveAll(
            availableItems.map {
                val isArchived2 = isArchived
                // The time is read once per note, so notes in one batch may get slightly different
                // stamps.
                val nowInstant = database.currentInstant()
                val updatedNote =
                    it.copy(
                        dateModified = nowInstant,
                        isTrash = false,
                        isPinned = false,
                        isArchived = isArchived2,
                    )
                updatedNote.toEntity()
            },
        )
    }
}
