package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import app.ads.base.findHostContext
import biometric.AuthStateHolder
import biometric.BiometricPromptCompat
import biometric.observeAuthState

/**
 * The settings page's app-lock switch: the device's biometric prompt, started only when the switch
 * asks (the lock screen's holder, WebViewHelpers.rememberActivityState, also starts it on each start);
 * [onResult] hears whether the user authenticated.
 */
@Composable
fun rememberAppLockAuthenticator(onResult: (Boolean) -> Unit): AuthStateHolder {
    val activity = LocalContext.current.findHostContext() ?: throw IllegalArgumentException("Activity cannot be null")
    val prompt = remember { BiometricPromptCompat(activity) }
    val holder = remember { AuthStateHolder(prompt) }
    val currentOnResult = rememberUpdatedState(onResult)
    LaunchedEffect(Unit) { observeAuthState(prompt, holder, currentOnResult) }
    return holder
}
