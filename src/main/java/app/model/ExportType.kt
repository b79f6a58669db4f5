package app.model

/**
 * The kind of a note: plain text or a checklist of tasks.
 */
enum class ExportType {
    TEXT,
    TASK
}
