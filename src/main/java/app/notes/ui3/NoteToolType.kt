package app.notes.ui3

/**
 * The kinds of content a note can hold that the search screen filters by, in the order of its
 * chips (drawing, recordings, photos, checklist).
 */
enum class NoteToolType { DRAWING, RECORDING, PHOTO, CHECKLIST }

/** The search screen's filter chips are the tool types. */
typealias FilterOption = NoteToolType
