package app.notes.ui3

/**
 * The kinds of content a note search filters by, in the order of the type chips: a drawing, a
 * voice recording, a photo, a checklist.
 */
enum class NoteToolType {
    DRAWING,
    RECORDING,
    PHOTO,
    CHECKLIST,
}

/** The type chips' name for the content kinds. */
typealias FilterOption = NoteToolType
