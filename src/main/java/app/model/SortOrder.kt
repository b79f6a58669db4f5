package app.model

enum class SortOrder {
    MODIFIED_TIME,
    CREATED_TIME,
    REMINDER_TIME,
    COLOR
}
