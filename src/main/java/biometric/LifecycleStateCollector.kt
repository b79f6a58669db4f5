/*
 * Each time lifecycleOwner reaches STARTED, this resets the holder to Idle and starts a biometric
 * prompt, printing any exception. Returning to the foreground prompts again, and the call suspends
 * until the lifecycle is destroyed.
 */
package biometric

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

suspend fun collectLifecycleState(lifecycleOwner: LifecycleOwner, viewModel:AuthStateHolder, handler: BiometricPromptCompat) {
    lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.stateFlow.value=AuthState.Idle
        viewModel.setAuthState(AuthState.Idle)
        try {
            // Begin the biometric authentication process.
            handler.authenticate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
