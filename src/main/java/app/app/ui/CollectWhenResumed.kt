package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ads.AdManager
import kotlinx.coroutines.CoroutineScope

/**
 * Hands a new PeriodicTickCoroutine to repeatOnLifecycle with state RESUMED. It suspends until that
 * call returns.
 */
class CollectWhenResumed(
    val lifecycleOwner: Lifecycle,
    val adManager: AdManager,
    val action: PeriodicTask,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each RESUMED period runs its own copy of the tick loop.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED, PeriodicTickCoroutine(adManager, action))
    }
}
