package trash

suspend fun TrashViewModel.purgeTrashJob() {
    // Copies the list so later edits don't change what is passed on.
    val notes = mutableNotes.toList()
    notesRepository.restoreNotes(notes, false)
}
