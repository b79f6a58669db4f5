package app.backup

import app.model.Note
import kotlinx.coroutines.withContext

class MediaDeleter(private val owner: NoteActions, private val items: List<Note>) {
    suspend fun delete() {
        val owner = owner
        val items = items
        // Notes are saved and awaited on the data source dispatcher before the media save is
        // launched and changes are notified.
        with(owner) {
            settings.saveMediaList(items)
            withContext(dataSource.dispatcher) {
                dataSource.saveNotesCoroutine(items)
            }
            mediaRepository.saveMediaList(items.flatMap { it.mediaList })
            notifyChanges()
            analyticsHelper.logEvent("note_deleted")
        }
    }
}
