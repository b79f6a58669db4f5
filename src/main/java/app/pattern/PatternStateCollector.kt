/*
 * Returns a suspend block that, for a Success state, copies the gate's title and message into the
 * given states, or calls onFallback when the title is null; any other state does nothing.
 */
package app.pattern

import androidx.compose.runtime.MutableState
import app.model.ConfirmGate
import app.preferences.LoadState
import app.preferences.Success
import kotlinx.coroutines.CoroutineScope

fun PatternStateCollector(
    state: LoadState<ConfirmGate>,
    onFallback: () -> Unit,
    title: MutableState<String?>,
    message: MutableState<String?>,
): suspend CoroutineScope.() -> Unit = {
    if (state is Success) {
        val gate = state.userData
        val gateTitle = gate.title
        if (gateTitle != null) {
            title.value = gateTitle
            message.value = gate.message
        } else {
            onFallback()
        }
    }
}
