package app.ads.base

import app.model.Note
import app.state.SuccessState
import app.state.UiState

/** Reads of a notes list state; a state other than SuccessState has no notes and no selection. */
object NoteSelectionHelper {
    @JvmStatic
    fun notes(state: UiState): List<Note> = (state as? SuccessState)?.notes.orEmpty()

    @JvmStatic
    fun selectedNotes(state: UiState): List<Note> = (state as? SuccessState)?.selectedNotes.orEmpty()

    @JvmStatic
    fun isInSelectedMode(state: UiState): Boolean = (state as? SuccessState)?.isInSelectedMode == true

    @JvmStatic
    fun hasSelection(state: UiState): Boolean = selectedNotes(state).isNotEmpty()
}
