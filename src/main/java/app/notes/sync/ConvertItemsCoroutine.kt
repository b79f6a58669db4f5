package app.notes.sync

import app.ads.base.NoteUtils
import kotlinx.coroutines.CoroutineScope

class ConvertItemsCoroutine(
    private val database: DaoBundle,
    private val availableItems: List<app.model.Note>,
    private val isPinned: Boolean,
) {
    /**
     * Notes keep their existing modified time; the pinned flag goes to the DAO alongside them.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val items =
            availableItems
                .map { NoteUtils.toEntity(item = it) }
        database.noteDao.saveAllInTransaction(items, isPinned)
    }
}
