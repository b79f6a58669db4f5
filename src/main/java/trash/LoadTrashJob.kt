/*
 * Hands a copy of the current selection to the repository's saveNotes.
 */
package trash

suspend fun TrashViewModel.loadTrashJob() {
    val notes = mutableNotes.toList()
    notesRepository.saveNotes(notes)
}
