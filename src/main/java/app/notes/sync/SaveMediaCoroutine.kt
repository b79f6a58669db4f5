package app.notes.sync

import app.ads.base.RoomCoroutines
import app.ads.base.toEntity
import app.model.Media
import app.notes.dao.DaoCallable
import kotlinx.coroutines.CoroutineScope

class SaveMediaCoroutine(
    private val media: List<Media>,
    private val clock: DaoBundle
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The media handed here were removed from their note: each row is marked deleted with the
        // bundle's clock, so the backup can drop its Drive copy.
        val mediaEntities = media.map { it.toEntity().copy(deletedAt = clock.currentInstant()) }
        val mediaDao = clock.mediaDao
        RoomCoroutines.executeSuspending(mediaDao.database, DaoCallable(1, mediaDao, mediaEntities))
    }
}
