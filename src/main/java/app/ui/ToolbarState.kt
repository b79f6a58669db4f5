package app.ui

/** The editor's open bottom panel: recording options or the text styles. */
enum class ToolbarState {
    RECORD,
    INSERT,
}
