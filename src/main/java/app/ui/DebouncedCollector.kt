package app.ui

import androidx.compose.runtime.snapshotFlow
import editor.EditorState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

/** Observes the editor content and handles its changes once they have settled for the content's debounce time. */
class DebouncedCollector(
    private val state: EditorState,
) {
    @OptIn(FlowPreview::class)
    suspend operator fun invoke(scope: CoroutineScope) {
        val content = state.content
        // A change passes the debounce only after debounceMillis go by with no newer one.
        val changes = snapshotFlow(A3.c_2(13, content)).debounce(content.debounceMillis)
        // collectLatest cancels handling of an older value when a newer one arrives.
        Y6.C_2(6, changes, content).collectLatest(editor.t_2(content, null))
    }
}
