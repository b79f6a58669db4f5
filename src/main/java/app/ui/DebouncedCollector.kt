package app.ui

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop

/** Observes the note and saves its changes once they have settled for the auto-save interval. */
class DebouncedCollector(
    private val state: ViewModelState,
) {
    @OptIn(FlowPreview::class)
    suspend operator fun invoke(scope: CoroutineScope) {
        val content = state
        // A change passes the debounce only after debounceMillis go by with no newer one.
        // The first value is the note as opened, so only later values are saved (dropped before the
        // debounce, which would otherwise pass the first edit as its first value).
        val changes = snapshotFlow { content.buildNote() }.drop(1).debounce(content.autoSaveInterval.toLong())
        // collectLatest cancels handling of an older value when a newer one arrives.
        changes.collectLatest { content.autoSave() }
    }
}
