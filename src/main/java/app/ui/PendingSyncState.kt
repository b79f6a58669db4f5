package app.ui

/**
 * Save status of the note editor: Editing while the note is open, Marker once leaving was asked
 * for, Saving while a save runs and Saved when the note is stored and the editor may close.
 */
sealed class PendingSyncState {
    data object Editing : PendingSyncState()
    data object Marker : PendingSyncState()
    data object Saving : PendingSyncState()
    data object Saved : PendingSyncState()
}
