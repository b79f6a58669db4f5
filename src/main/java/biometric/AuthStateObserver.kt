package biometric

import androidx.compose.runtime.State

/** Routes the prompt's results to [holder]'s state and to the current result callback. */
fun observeAuthState(prompt: BiometricPromptCompat, holder: AuthStateHolder, onResult: State<((Boolean) -> Unit)?>) {
    prompt.callback = AuthCallback(holder, onResult)
}
