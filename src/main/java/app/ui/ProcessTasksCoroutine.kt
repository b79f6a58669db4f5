/*
 * Saves the current note with a false flag, bracketed by pending-sync and idle states; without a
 * note nothing happens.
 */
package app.ui

class ProcessTasksCoroutine(
    private val viewModel: ViewModelState,
) {

    suspend fun run() {
        val currentNote = viewModel.note ?: return
        viewModel.setState(NoteEvent.PendingSyncMarker)
        viewModel.repository.saveAll(listOf(currentNote), false)
        viewModel.setState(NoteEvent.IdleMarker)
    }
}
