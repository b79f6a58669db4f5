package app.pattern

/** The result a pattern screen hands back: a pattern was set, was reset, or was verified. */
enum class ArchiveAction { SET, RESET, VERIFIED }
