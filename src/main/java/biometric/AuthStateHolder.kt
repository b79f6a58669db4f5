package biometric

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.ads.base.showToast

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

    /**
     * The app-lock switch was flipped: authentication is asked for (whoever made this holder applies
     * the change once it succeeds), or, where it is unavailable, a toast says so.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onAuthToggle(context: Context, checked: Boolean) {
        // The same as the unavailable-lock row's callback (DispatchLambda kind 14).
        if (authAvailableState.value) {
            tryAuthenticate()
        } else {
            context.showToast(context.getString(2131820564))
        }
    }
}
