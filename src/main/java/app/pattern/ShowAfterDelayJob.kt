package app.pattern

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Waits for the given time, then marks the view model's state as set. */
class ShowAfterDelayJob(
    val delayMillis: Long,
    val viewModel: SetPasswordViewModel,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The flag is set only after the delay completes; cancelling the scope during the delay leaves
     * it false.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis)
        viewModel.readyState.value = true
    }
}
