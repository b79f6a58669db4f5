package app.ui

/** Which colour a colour pick sets: the text's background (highlight) or the text itself. */
enum class ExecutionMode {
    BACKGROUND,
    FOREGROUND,
}
