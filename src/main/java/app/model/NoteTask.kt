package app.model

import java.io.Serializable

/**
 * One checklist item of a note. order is its position in the list.
 */
data class NoteTask(
    val id: Long,
    val noteId: Long,
    val text: String,
    val order: Int,
    val isDone: Boolean
) : Serializable {
    companion object {
        val EMPTY = NoteTask(0L, 0L, "", 0, false)
    }
}
