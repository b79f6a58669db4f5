package app.richtext

fun UndoManager.recordSnapshot(lastSnapshot: StateSnapshot) {
    // A set flag skips exactly one recording and then resets itself.
    if (skipRecord) {
        skipRecord = false
        return
    }

    // Only an html change is recorded, so selection-only changes never reach the undo stack.
    if (this.lastSnapshot?.html != lastSnapshot.html) {
        this.lastSnapshot?.let { undoStack.add(it) }

        this.lastSnapshot = lastSnapshot
        redoStack.clear()

        lastSnapshot.apply {
            // Drop the oldest entry once the history limit is exceeded.
            if (undoStack.size > maxHistory) undoStack.removeFirst()
        }
    }
}
