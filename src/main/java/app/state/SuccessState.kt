package app.state

/**
 * selectedNotes holds strings, not NoteModel entries; equality covers all three fields.
 */
data class SuccessState(
    val notes: List<NoteModel>,
    val isInSelectedMode: Boolean,
    val selectedNotes: List<String>
) : UiState
