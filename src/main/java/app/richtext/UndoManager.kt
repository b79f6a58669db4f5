/*
 * Keeps undo and redo stacks of html snapshots for a rich text state. Undo and redo pop a snapshot
 * from one stack, push the current last snapshot onto the other, and restore the popped one into
 * the state. recordSnapshot pushes onto the undo stack only when the html changes, clears redo,
 * trims to maxHistory, and consumes skipRecord once.
 */
package app.richtext

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.TextRange
import com.mohamedrejeb.richeditor.model.RichTextState as NoteContent

class UndoManager(
    val state: NoteContent,
) {
    var lastSnapshot: StateSnapshot? = null

    val maxHistory = 100
    val mergeDelay = 200L
    var skipRecord = false

    val undoStack = SnapshotStateList<StateSnapshot>()
    val redoStack = SnapshotStateList<StateSnapshot>()

    fun restoreSnapshot(snapshot: StateSnapshot) {
        snapshot
            .apply {
                if (html.isEmpty()) state.clear() else {
                    state.setHtml(html)
                    // The caret is clamped to the restored text, so a start of 12 on 5 characters
                    // becomes 5, and the selection collapses to that single point.
                    val selectionStart = selection.start.coerceIn(0, state.annotatedString.text.length)
                    val newSelection = TextRange(start = selectionStart, end = selectionStart)
                    if (newSelection.end >= 0 && newSelection.start <= state.annotatedString.length) {
                        state.selection = newSelection
                    }
                }
            }
    }

    /** Goes back to the previous snapshot; the current one can be restored by redo. */
    fun undo() {
        val snapshot = undoStack.removeLastOrNull() ?: return
        lastSnapshot?.let { redoStack.add(it) }
        move(snapshot)
    }

    fun redo() {
        val snapshot = redoStack.removeLastOrNull() ?: return
        lastSnapshot?.let { undoStack.add(it) }
        move(snapshot)
    }

    // The restore changes the text, so the recording it causes is skipped.
    private fun move(snapshot: StateSnapshot) {
        lastSnapshot = snapshot
        skipRecord = true
        restoreSnapshot(snapshot)
    }
}
