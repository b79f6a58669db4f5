package app.notes.sync

import app.ads.base.toEntity
import app.notes.dao.saveAll
import kotlinx.coroutines.CoroutineScope

class SetItemsFlagCoroutine(
    private val database: DaoBundle,
    private val availableItems: List<app.model.Note>,
    private val isTrash: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Every note leaves the archive, loses its pin and goes to or leaves the trash by the given flag;
     * one saveAll call writes them all.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        database.noteDao.saveAll(
            availableItems.map {
                val isTrash2 = isTrash
                // Read per note, so timestamps within one batch may differ slightly.
                val nowInstant = database.currentInstant()
                val updatedNote =
                    it.copy(
                        dateModified = nowInstant,
                        isTrash = isTrash2,
                        isPinned = false,
                        isArchived = false,
                    )
                updatedNote.toEntity()
            },
        )
    }
}
