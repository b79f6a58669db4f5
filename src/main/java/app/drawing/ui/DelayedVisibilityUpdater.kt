/*
 * Suspend block that waits 250 ms and then sets visibleState to true. runStep is a state machine
 * on label: at 0 it starts the delay and, if that suspends, returns the suspension marker. When
 * resumed with label 1 it checks the result and falls through to the assignment. invoke builds a
 * fresh copy bound to the given continuation and runs its first step.
 */
package app.drawing.ui

import async.Builders
import composition.MutableValue
import core.UnitValue
import coroutine.Callback
import functions.Lambda2
import intrinsics.SuspendState
import lambdas.SuspendBlock
import support.ResultChecks

class DelayedVisibilityUpdater(
    val visibleState: MutableValue,
    completion: Callback?
) : SuspendBlock(2, completion), Lambda2 {
    var label = 0
    val delayMillis = 250

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(continuation as Callback, scope) as DelayedVisibilityUpdater).runStep(UnitValue.INSTANCE)
    }

    override fun create(completion: Callback, value: Any?): Callback {
        return DelayedVisibilityUpdater(visibleState, completion)
    }

    override fun runStep(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val delay = delayMillis.toLong()
            label = 1
            // If the delay finishes without suspending, the value is set within this same call.
            if (Builders.delay(delay, this) === suspended) {
                return suspended
            }
        }
        visibleState.value = true
        return UnitValue.INSTANCE
    }
}
