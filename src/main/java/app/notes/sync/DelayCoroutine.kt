package app.notes.sync

import kotlinx.coroutines.delay

class DelayCoroutine {

    /**
     * Waits one second, then always answers true whatever the cause.
     */
    suspend operator fun invoke(cause: Throwable): Boolean {
        delay(1000L)
        return true
    }
}
