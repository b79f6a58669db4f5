package app.pattern

import androidx.compose.runtime.snapshots.SnapshotStateList

/** The app bar's reset action (kind 1): empties the list it was given. */
class ResetClickHandler(private val items: SnapshotStateList<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        items.clear()
    }
}
