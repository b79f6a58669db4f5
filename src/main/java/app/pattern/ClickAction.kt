package app.pattern

/**
 * What a failed or abandoned pattern check leaves behind: FINISH_UNTIL_NOTE pops up to and
 * including the note editor, FINISH pops the check screen only. Also called ClickAction.
 */
enum class ExitMode { FINISH_UNTIL_NOTE, FINISH }

typealias ClickAction = ExitMode
