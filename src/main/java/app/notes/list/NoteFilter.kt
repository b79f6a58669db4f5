package app.notes.list

import app.notes.ui2.NoteArchiveMode
import app.notes.ui2.NoteFeedViewModel

/**
 * Assisted factory of [NoteFeedViewModel]: the screens pass a creation callback that picks the
 * list mode (app.notes.voyager.StateTransformFactory kinds 17 and 22); the app component's
 * ComponentRef, which the callback receives, implements it.
 */
fun interface NoteFilter {
    fun withMode(mode: NoteArchiveMode): NoteFeedViewModel
}
