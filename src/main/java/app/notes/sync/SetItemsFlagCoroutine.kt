package app.notes.sync

import app.ads.base.NoteUtils
import kotlinx.coroutines.CoroutineScope

class SetItemsFlagCoroutine(
    private val database: DaoBundle,
    private val availableItems: List<app.model.Note>,
    private val isPinned: Boolean,
) {
    /**
     * Every note leaves trash and archive and takes the given pinned flag; one saveAll call writes
     * them all.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        database.noteDao.saveAll(
            availableItems.map {
                val isPinned2 = isPinned
                // Read per note, so timestamps within one batch may differ slightly.
                val nowInstant = database.currentInstant()
                val updatedNote =
                    it.copy(
                        dateModified = nowInstant,
                        deletedDate = null,
                        isPinned = isPinned2,
                        isArchived = false,
                    )
                NoteUtils.toEntity(item = updatedNote)
            },
        )
    }
}
