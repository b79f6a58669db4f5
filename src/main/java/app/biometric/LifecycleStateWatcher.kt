/*
 * Reruns the lock check on each entry to RESUMED, suspending until the lifecycle ends; a null
 * lifecycle returns immediately.
 */
package app.biometric

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import biometric.AuthStateHolder

class LifecycleStateWatcher(private val lifecycle: Lifecycle?, private val stateHolder: AuthStateHolder, private val onUnlocked: () -> Unit) {
    suspend fun watch() {
        lifecycle?.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            LockStateWatcher(stateHolder, onUnlocked).watch()
        }
    }
}
