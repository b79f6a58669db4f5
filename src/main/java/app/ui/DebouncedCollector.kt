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
        val changes = snapshotFlow { content.buildNote() }.debounce(content.autoSaveInterval.toLong())
        // collectLatest cancels handling of an older value when a newer one arrives.
        // The first value is the note as opened, so only later values are saved.
        changes.drop(1).collectLatest { content.autoSave() }
    }
}
