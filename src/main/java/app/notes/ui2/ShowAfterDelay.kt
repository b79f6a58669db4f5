/*
 * Suspends for 100 ms, then sets the shared visibility state to true, delaying when content
 * appears.
 */
package app.notes.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ShowAfterDelay(val visible: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100L)
        visible.value = true
    }
}
