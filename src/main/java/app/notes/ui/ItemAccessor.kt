/*
 * Returns a per-index value for lazy lists, chosen by kind. Most kinds return null or a fixed tag,
 * kind 4 returns a color's ARGB int, and any unlisted kind returns the task's text.
 */
package app.notes.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.model.NoteTask
import app.ui.ViewRole

/**
 * Content type or key of the item at an index, for the lists that use it.
 */
class ItemAccessor(
    private val kind: Int,
    private val items: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // Every branch reads items[index], even where the element is thrown away, so an index
        // outside the list throws for any kind.
        return when (kind) {
            0 -> {
                items[index]
                null
            }
            1 -> {
                items[index]
                "Note"
            }
            2 -> {
                items[index]
                null
            }
            3 -> {
                items[index]
                ViewRole.TASK_LIST
            }
            // Kind 4 and the default branch cast the element, so an element of another type throws
            // ClassCastException.
            4 -> (items[index] as Color).toArgb()
            5 -> {
                items[index]
                null
            }
            6 -> {
                items[index]
                null
            }
            7 -> {
                items[index]
                null
            }
            else -> (items[index] as NoteTask).text
        }
    }
}
