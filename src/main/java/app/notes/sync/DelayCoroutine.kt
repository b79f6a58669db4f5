package app.notes.sync

import coroutines.Delays

class DelayCoroutine {

    /**
     * Waits one second, then always answers true whatever the cause.
     */
    suspend operator fun invoke(cause: Throwable): Boolean {
        Delays.delay(1000L)
        return true
    }
}
