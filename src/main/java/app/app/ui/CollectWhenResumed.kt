package app.ui

import W4.e4_2

/**
 * Hands a new PeriodicTickCoroutine to X_2.k with state RESUMED. It suspends until that call
 * returns.
 */
class CollectWhenResumed(
    lifecycleOwner: androidx.lifecycle.x_2,
    adManager: AdManager,
    action: PeriodicTask,
    completion: N9.d_2?
) : P9.i_2(2, completion), W9.e_2 {
    @JvmField var label: Int = 0
    @JvmField val lifecycleOwner: androidx.lifecycle.x_2 = lifecycleOwner
    @JvmField val adManager: AdManager = adManager
    @JvmField val action: PeriodicTask = action

    override fun invoke(scopeArg: Any?, completionArg: Any?): Any? {
        val scope = scopeArg as ga.B_2
        return (k(completionArg as N9.d_2, scope) as CollectWhenResumed).n(J9.z_2.a)
    }

    override fun k(completion: N9.d_2, value: Any?): N9.d_2 {
        val manager = adManager
        val currentAction = action
        return CollectWhenResumed(lifecycleOwner, manager, currentAction, completion)
    }

    override fun n(result: Any?): Any? {
        val coroutineSuspended = O9.a.COROUTINE_SUSPENDED
        val currentState = this.label
        if (currentState != 0) {
            if (currentState != 1) {
                // Only states 0 (start) and 1 (after X_2.k returns) are valid here.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            e4_2.e(result)
        } else {
            e4_2.e(result)
            val resumed = androidx.lifecycle.o_2.RESUMED
            val currentAction = action
            val manager = adManager
            // The block is built with a null completion. Its invoke calls k, so each run gets its
            // own copy with label 0.
            val block = PeriodicTickCoroutine(manager, currentAction, null)
            label = 1
            if (androidx.lifecycle.X_2.k(lifecycleOwner, resumed, block, this) === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        return J9.z_2.a
    }
}
