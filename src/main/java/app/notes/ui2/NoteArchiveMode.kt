package app.notes.ui2

/** Which notes a list shows: ordinal 0 the active notes, 1 the archived ones. */
enum class NoteArchiveMode {
    ALL,
    ARCHIVE
}
