package app.ui

/** A dialog of the note screen that is open; the screen holds it in a state, null when none is open. */
interface NoteDialogState
