/*
 * Turns each given note into its entity form and hands the whole list, together with the pinned
 * flag, to the note DAO's transactional saveAll.
 */
package app.notes.sync

import app.ads.base.toEntity
import app.notes.dao.saveAllInTransaction
import kotlinx.coroutines.CoroutineScope

class ConvertItemsCoroutine(
    private val database: DaoBundle,
    private val availableItems: List<app.model.Note>,
    private val isPinned: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val items =
            availableItems
                .map { it.toEntity() }
        database.noteDao.saveAllInTransaction(items, isPinned)
    }
}
