package app.notes.sync

import app.ads.base.toEntity
import app.notes.dao.saveAllInTransaction
import kotlinx.coroutines.CoroutineScope

class ConvertItemsCoroutine(
    private val database: DaoBundle,
    private val availableItems: List<app.model.Note>,
    private val isLocked: Boolean,
) {
    /**
     * Notes keep their existing modified time; the lock flag goes to the DAO alongside them.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val items =
            availableItems
                .map { it.toEntity() }
        database.noteDao.saveAllInTransaction(items, isLocked)
    }
}
