package app.ui

/** Sections of the note's lazy list, used as item keys and content types. */
enum class ViewRole {
    IMAGE,
    TITLE_FIELD,
    DATE_HEADER,
    CONTENT_FIELD,
    ADD_TASK_BTN,
    TASK_LIST,
}
