/*
 * Runs as a suspend function over a scope: cancels the notes' settings, saves the notes with
 * SaveNotesCoroutine on the data source's clock context, passes all their media to the media
 * repository, then notifies changes and logs an analytics event.
 */
package app.backup

import app.ads.base.logEvent
import app.model.Note
import app.notes.sync.SaveNotesCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class MediaDeleter(private val owner: NoteActions, private val items: List<Note>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val owner = owner
        val items = items
        with(owner) {
            settings.cancel(items)
            withContext(dataSource.clock) {
                SaveNotesCoroutine(items, dataSource)(this)
            }
            mediaRepository.saveMediaList(items.flatMap { it.mediaList })
            notifyChanges()
            analyticsHelper.logEvent("note_deleted")
        }
    }
}
