package app.notes.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Shows the content after a short delay.
class DelayedVisibility(val visible: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    /**
     * visible becomes true only after delay(250L) returns, and nothing here sets it back to false.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(250L)
        visible.value = true
    }
}
