/*
 * Waits 100 ms and then runs the action, but only when enabled; cancelling the coroutine during
 * the wait skips it.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedAction(val enabled: Boolean, val action: () -> Unit) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (enabled == true) {
            delay(100)
            action()
        }
    }

}
