/*
 * Suspends one second, ignores the given cause and always returns true.
 */
package app.notes.sync

import kotlinx.coroutines.delay

object DelayTrueTask {
    suspend operator fun invoke(cause: Throwable): Boolean {
        delay(1000)
        return true
    }
}
