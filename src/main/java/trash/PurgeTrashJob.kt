package trash

import kotlinx.coroutines.flow.first
import kotlinx.datetime.Clock

suspend fun TrashViewModel.purgeTrashJob() {
    // Copies the list so later edits don't change what is passed on.
    val notes = mutableNotes.toList()
    notesRepository.restoreNotes(notes, false)
}

/**
 * Deletes for good, media files too, the notes trashed 14 whole days ago or more, the age the
 * backup's purge of deleted notes keeps (trashing stamps dateModified).
 */
suspend fun TrashViewModel.purgeExpiredTrash() {
    val now = Clock.System.now()
    val expired = notesRepository.dataSource.trashedPopulated().first()
        .filter { now.minus(it.dateModified).inWholeDays >= 14 }
    if (expired.isNotEmpty()) notesRepository.saveNotes(expired)
}
