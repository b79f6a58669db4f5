// Kotlin subclass of the stdlib's coroutine base (as the compiler emits for a suspend lambda).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ads.AdManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Runs a PeriodicTickCoroutine under Lifecycle.repeatOnLifecycle with RESUMED, so the periodic
 * block is started each time the lifecycle reaches RESUMED and cancelled when it drops below it.
 */
class CollectWhenResumed(
    lifecycleOwner: Lifecycle,
    adManager: AdManager,
    action: PeriodicTask,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the first run, 1 while repeatOnLifecycle is in progress; any other value at resume
     * throws IllegalStateException.
     */
    @JvmField var label: Int = 0
    @JvmField val lifecycleOwner: Lifecycle = lifecycleOwner
    @JvmField val adManager: AdManager = adManager
    @JvmField val action: PeriodicTask = action

    override fun invoke(scopeArg: Any?, completionArg: Any?): Any? {
        val scope = scopeArg as CoroutineScope
        // Builds a fresh instance bound to the given continuation and runs it once; the result is
        // COROUTINE_SUSPENDED while repeatOnLifecycle waits, or Unit if it finished without
        // suspending.
        return (create(scope, completionArg as Continuation<*>) as CollectWhenResumed).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val manager = adManager
        val currentAction = action
        return CollectWhenResumed(lifecycleOwner, manager, currentAction, completion as Continuation<Any?>)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val currentState = this.label
        if (currentState != 0) {
            if (currentState != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Reached after repeatOnLifecycle returned: a failure is rethrown here, otherwise the
            // body ends with Unit.
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val resumed = Lifecycle.State.RESUMED
            val currentAction = action
            val manager = adManager
            val block = PeriodicTickCoroutine(manager, currentAction, null)
            // Set before starting the call so that the later resume enters the state-1 branch.
            label = 1
            @Suppress("UNCHECKED_CAST")
            val run = suspend { lifecycleOwner.repeatOnLifecycle(resumed, block as suspend CoroutineScope.() -> Unit) }
            if (run.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        return Unit
    }
}
