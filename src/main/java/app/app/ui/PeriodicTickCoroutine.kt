// Kotlin subclass of the stdlib's coroutine base (as the compiler emits for a suspend lambda).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.ui

import app.ads.AdManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Each pass reads adManager.refreshDelay, suspends on delay for that many milliseconds and then
 * calls action.tick().
 */
class PeriodicTickCoroutine(
    adManager: AdManager,
    action: PeriodicTask,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0
    @JvmField val adManager: AdManager = adManager
    @JvmField val action: PeriodicTask = action

    override fun invoke(scopeArg: Any?, completionArg: Any?): Any? {
        val scope = scopeArg as CoroutineScope
        (create(scope, completionArg as Continuation<*>) as PeriodicTickCoroutine).invokeSuspend(Result.success(Unit))
        // Returns COROUTINE_SUSPENDED whatever invokeSuspend returned; the loop has no normal
        // exit, so the body only suspends or throws.
        return COROUTINE_SUSPENDED
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PeriodicTickCoroutine(adManager, action, completion as Continuation<Any?>)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val currentState = this.label
        if (currentState != 0) {
            if (currentState != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
            // Resuming in state 1 means a delay just finished, so the tick owed for it runs before
            // the loop starts the next wait.
            action.tick()
        } else {
            result.getOrThrow()
        }
        // Runs the action after every delay until the coroutine is cancelled
        while (true) {
            // Read on every pass, so a new refreshDelay applies from the next wait: with 30000
            // then 60000, the second wait is 60000 ms.
            val interval = adManager.refreshDelay
            label = 1
            // delay returns without suspending for 0 or less, in which case the tick runs in the
            // same call.
            if (suspend { delay(interval) }.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === coroutineSuspended) {
                return coroutineSuspended
            }
            action.tick()
        }
    }
}
