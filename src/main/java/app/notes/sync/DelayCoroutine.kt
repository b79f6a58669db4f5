package app.notes.sync

import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class DelayCoroutine() : suspend (Throwable) -> Boolean {
    /** The compiled form's constructor (arity, completion), as the search view model calls it. */
    constructor(arity: Int, completion: Continuation<*>?) : this()

    /**
     * Waits one second, then always answers true whatever the cause.
     */
    override suspend operator fun invoke(cause: Throwable): Boolean {
        delay(1000L)
        return true
    }
}
