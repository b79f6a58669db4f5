/*
 * Relays BiometricPrompt outcomes to the state holder. Each of the three callbacks first invokes
 * the listener currently in callbackState, if there is one, passing true only on success. It then
 * records Succeeded or Failed.
 */
package biometric

import androidx.compose.runtime.State
import androidx.biometric.BiometricPrompt

class AuthCallback(
    private val viewModel: AuthStateHolder,
    private val callbackState: State<((Boolean) -> Unit)?>
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        callbackState.value?.invoke(false)
        // Assigns the state directly, which is the same assignment that setAuthState makes.
        viewModel.stateFlow.value = AuthState.Failed
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        callbackState.value?.invoke(true)
        viewModel.setAuthState(AuthState.Succeeded)
    }

    override fun onAuthenticationFailed() {
        callbackState.value?.invoke(false)
        viewModel.setAuthState(AuthState.Failed)
    }
}
