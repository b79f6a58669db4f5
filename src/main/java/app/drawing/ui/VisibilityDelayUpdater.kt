/*
 * Suspend block whose runStep checks sourceState once at the start. If it is hidden, visibleState
 * is cleared in the same call. If it is visible, the block waits and then sets visibleState to
 * true, either directly or after resuming with label 1. The visibility of sourceState is not read
 * again after the delay.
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

/**
 * Marks [visibleState] visible after a delay when [sourceState] is visible; otherwise hides it at once.
 */
class VisibilityDelayUpdater(
    val sourceState: MutableValue,
    val visibleState: MutableValue,
    completion: Callback?
) : SuspendBlock(2, completion), Lambda2 {
    var label = 0
    val delayMillis = 250

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(continuation as Callback, scope) as VisibilityDelayUpdater).runStep(UnitValue.INSTANCE)
    }

    override fun create(completion: Callback, value: Any?): Callback {
        return VisibilityDelayUpdater(sourceState, visibleState, completion)
    }

    override fun runStep(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val state = label
        val target = visibleState
        if (state != 0) {
            // Only labels 0 and 1 exist; any other value means the block was resumed out of order,
            // and it throws.
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
            target.value = true
        } else {
            ResultChecks.throwOnFailure(result)
            if (!ColorCategoryComposables.isVisible(sourceState)) {
                target.value = false
            } else {
                // The wait is delayMillis plus 50, that is 250 + 50 = 300 ms.
                val delay = delayMillis + 50L
                label = 1
                if (Builders.delay(delay, this) === suspended) {
                    return suspended
                }
                target.value = true
            }
        }
        return UnitValue.INSTANCE
    }
}
