/*
 * Holds loaded notes; selection mode starts off, with no notes selected.
 */
package app.state

import app.model.Note

data class SuccessState(
    val notes: List<Note>,
    val isInSelectedMode: Boolean = false,
    val selectedNotes: List<Note> = emptyList()
) : UiState
