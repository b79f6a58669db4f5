package biometric

import androidx.compose.runtime.mutableStateOf

/**
 * Holds the biometric authentication state and starts authentication
 * through the BiometricPromptCompat.
 */
class AuthStateHolder(val handler: BiometricPromptCompat) {

    /**
     * Availability is read once, when the holder is created, and is not refreshed here.
     */
    val authAvailableState = mutableStateOf(handler.canAuthenticate)

    val credentialAvailableState = mutableStateOf(handler.canAuthenticateOrNoneEnrolled)

    val stateFlow = mutableStateOf<AuthState>(AuthState.Idle)
    /**
     * Returns true whenever authenticate() returns normally, including when it only logs and
     * skips. Returns false on any exception.
     */
    fun tryAuthenticate(): Boolean {
       setAuthState(AuthState.Idle)
        try {
            // Begin the biometric authentication process.
            handler.authenticate()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun setAuthState(state: AuthState) {
        stateFlow.value = state
    }
}
