/*
 * Re-runs the trial check each time the owner reaches RESUMED and cancels it when the owner leaves
 * that state. invoke suspends until the lifecycle is destroyed, so it holds its coroutine until
 * then.
 */
package app.premium

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

internal class TrialObserver (
    private val lifecycleOwner: LifecycleOwner,
    private val context: Context,
    private val trialStateHolder: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            TrialCheckJob(
                context = context,
                trialStateHolder = trialStateHolder
            ).invoke()
        }
    }
}
