/*
 * Copies showDialogState into uploadingState when run as a suspend block: true is written at once,
 * while false is written only after 250 ms.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ResetFlagEffect(
    private val showDialogState: State<Boolean>,
    private val uploadingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    /**
     * delay is cancellable, so if the calling scope is cancelled within those 250 ms, false is
     * never written.
     */
    override suspend fun invoke(it: CoroutineScope) = if (showDialogState.value) {
        uploadingState.value = true
    } else {
        // Clear the flag only after a short delay
        delay(250L)
        uploadingState.value = false
    }
}
