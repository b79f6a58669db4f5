package app.ui

import app.ads.AdManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Calls action.tick() after each wait of adManager.refreshDelay. The loop has no exit and ends
 * only when the coroutine stops.
 */
class PeriodicTickCoroutine(
    val adManager: AdManager,
    val action: PeriodicTask,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs the action after every delay until the coroutine is cancelled
        while (true) {
            // The interval is read on every pass, so a changed refreshDelay applies from the next
            // wait.
            val interval = adManager.refreshDelay
            delay(interval)
            action.tick()
        }
    }
}
