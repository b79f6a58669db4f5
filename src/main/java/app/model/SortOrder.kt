package app.model

enum class SortOrder {
    MODIFIED_TIME,
    CREATED_TIME,
    REMINDER_TIME,
    COLOR;

    /** The orders under the names the compiled sort update uses (CallbackDispatcher kind 3). */
    companion object {
        val CreationDate = CREATED_TIME
        val ReminderDate = REMINDER_TIME
        val Color = COLOR
        val ModifiedDate = MODIFIED_TIME
    }
}

/** The sort order as the settings updates name it. */
typealias SortOption = SortOrder
