/*
 * Finds a MIME type from the file extension in a URL, and builds a composable state holder around
 * a prompt tied to the host context and lifecycle. The prompt and holder are remembered across
 * recompositions. Two launched effects then feed the holder separately: one passes it the prompt
 * and the latest result callback, the other the lifecycle owner.
 */
package app.ads.base

import android.webkit.MimeTypeMap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import biometric.AuthStateHolder
import biometric.BiometricPromptCompat
import biometric.collectLifecycleState
import biometric.observeAuthState
import java.util.Locale

object WebViewHelpers {
    fun getMimeType(url: String): String? {
        // Blank input, a missing extension or a trailing dot all yield null.
        if (url.isBlank()) return null
        // Drop fragment and query, then take the path segment after the last slash
        val withoutFragmentQuery = url.substringBefore('#').substringBefore('?')
        // With no slash, the whole string is the path, so "a.txt" stays "a.txt".
        val path = withoutFragmentQuery.substringAfterLast('/', withoutFragmentQuery)
        val rawExtension = path.substringAfterLast('.', "")
        if (rawExtension.isBlank()) return null
        // Lowercasing with the root locale keeps the result the same on every device locale.
        val ext = rawExtension.lowercase(Locale.ROOT)

        // Known extensions first, then the platform map
        return L3.k.a[ext] ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
    }

    @Composable
    fun rememberActivityState(onResult: (Any?) -> Unit): AuthStateHolder {
        // Without a host context there is nothing to build the prompt on, so composition fails at
        // once.
        val context = LocalContext.current.findHostContext()
            ?: throw IllegalArgumentException("Activity cannot be null")
        val lifecycleOwner = LocalLifecycleOwner.current

        val prompt = remember { BiometricPromptCompat(context) }
        val stateHolder = remember { AuthStateHolder(prompt) }
        val currentOnResult = rememberUpdatedState(onResult)

        // Each effect starts once when this enters composition and is cancelled when it leaves.
        // Separate coroutines let one keep running while the other is suspended.
        LaunchedEffect(Unit) {
            observeAuthState(prompt, stateHolder, currentOnResult)
        }

        LaunchedEffect(Unit) {
            collectLifecycleState(lifecycleOwner, stateHolder, prompt)
        }

        return stateHolder
    }
}
