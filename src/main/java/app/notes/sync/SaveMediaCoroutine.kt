package app.notes.sync

import app.ads.base.RoomCoroutines
import app.ads.base.toEntity
import app.model.Media
import app.notes.dao.DaoCallable

class SaveMediaCoroutine(
    private val media: List<Media>,
    private val clock: DaoBundle
) {

    suspend operator fun invoke() {
        // Creation time is overwritten from the bundle's clock for every item, ignoring the
        // model's value.
        val mediaEntities = media.map { it.toEntity().copy(dateCreated = clock.currentInstant()) }
        val mediaDao = clock.mediaDao
        RoomCoroutines.execute(mediaDao.db, DaoCallable(1, mediaDao, mediaEntities))
    }
}
