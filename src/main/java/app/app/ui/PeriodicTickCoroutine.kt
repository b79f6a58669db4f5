package app.ui

import W4.e4_2

/**
 * Calls action.tick() after each wait of adManager.refreshDelay. The loop has no exit and ends
 * only when the coroutine stops.
 */
class PeriodicTickCoroutine(
    adManager: AdManager,
    action: PeriodicTask,
    completion: N9.d_2?
) : P9.i_2(2, completion), W9.e_2 {
    @JvmField var label: Int = 0
    @JvmField val adManager: AdManager = adManager
    @JvmField val action: PeriodicTask = action

    override fun invoke(scopeArg: Any?, completionArg: Any?): Any? {
        val scope = scopeArg as ga.B_2
        (k(completionArg as N9.d_2, scope) as PeriodicTickCoroutine).n(J9.z_2.a)
        return O9.a.COROUTINE_SUSPENDED
    }

    override fun k(completion: N9.d_2, value: Any?): N9.d_2 {
        return PeriodicTickCoroutine(adManager, action, completion)
    }

    override fun n(result: Any?): Any? {
        val coroutineSuspended = O9.a.COROUTINE_SUSPENDED
        val currentState = this.label
        if (currentState != 0) {
            if (currentState != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            e4_2.e(result)
            // Resuming in state 1 means a wait has just finished. The tick therefore runs before
            // the loop waits again.
            action.tick()
        } else {
            e4_2.e(result)
        }
        // Runs the action after every delay until the coroutine is cancelled
        while (true) {
            // The interval is read on every pass, so a changed refreshDelay applies from the next
            // wait.
            val interval = adManager.refreshDelay
            label = 1
            if (ga.D_2.l(interval, this) === coroutineSuspended) {
                return coroutineSuspended
            }
            action.tick()
        }
    }
}
