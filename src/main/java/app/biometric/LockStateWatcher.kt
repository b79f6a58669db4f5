/*
 * Checks once per call: Succeeded unlocks at once; otherwise it pauses and then requests
 * authentication.
 */
package app.biometric

import biometric.AuthState
import biometric.AuthStateHolder
import kotlinx.coroutines.delay

class LockStateWatcher(private val stateHolder: AuthStateHolder, private val onUnlocked: () -> Unit) {
    // تحقق إذا تم فتح القفل تلقائيًا
    suspend fun watch() {
        if (stateHolder.stateFlow.value == AuthState.Succeeded) {
            onUnlocked()
        } else {
            // Cancelling during this pause skips the authenticate call.
            delay(150)
            stateHolder.tryAuthenticate()
        }
    }
}
