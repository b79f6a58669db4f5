/*
 * Wraps androidx BiometricPrompt for one FragmentActivity. The constructor picks a main-thread
 * executor and builds the prompt info once. The availability getters query BiometricManager afresh
 * on every read. authenticate starts a prompt that reports to the callback field, or to an empty
 * default when that field is null.
 */
package biometric

import android.os.Build
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricPrompt.PromptInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.lanvavia.notes.R
import java.util.concurrent.Executor

import androidx.biometric.BiometricPrompt.AuthenticationCallback as ResultWrapper

/**
 * Builds the biometric prompt for the given activity and starts authentication with it.
 */
class BiometricPromptCompat(
    private val activity: FragmentActivity
) {
    var callback: ResultWrapper? = null
    private val promptInfo: PromptInfo?
    private val executor: Executor
    private val biometricManager: BiometricManager =
        BiometricManager.from(activity)

    /**
     * This bitmask serves both the prompt and the availability checks. From API 30 on it also
     * admits the device credential.
     */
    private val authenticators: Int =
        if (Build.VERSION.SDK_INT >= 30) BIOMETRIC_STRONG or DEVICE_CREDENTIAL else BIOMETRIC_STRONG

    init {
        executor = if (Build.VERSION.SDK_INT >= 28) {
            activity.mainExecutor
        } else {
            ContextCompat.getMainExecutor(activity)
        }

        // If the builder throws, runCatching leaves promptInfo null instead of failing
        // construction.
        promptInfo = runCatching {
            BiometricPrompt.PromptInfo.Builder().apply {
                setTitle(activity.getString(R.string.biometric_prompt_title))
                setSubtitle(activity.getString(R.string.biometric_ask_permission))
                val negativeButton =
                    activity.getString(R.string.biometric_negative_button_cancel)
                // The library's build() rejects a negative button when device credential is
                // allowed, so the cancel text is only applied below API 30.
                if (Build.VERSION.SDK_INT >= 30) {
                    setAllowedAuthenticators(authenticators)
                } else {
                    setNegativeButtonText(negativeButton)
                }
            }.build()
        }.getOrNull()
    }

    val canAuthenticate: Boolean
        get() = runCatching {
            val canAuthenticate = if (Build.VERSION.SDK_INT >= 30) {
                biometricManager.canAuthenticate(authenticators)
            } else {
                biometricManager.canAuthenticate(BIOMETRIC_WEAK)
            }
            canAuthenticate == BIOMETRIC_SUCCESS
        }.getOrDefault(false)

    /**
     * This is like canAuthenticate, but it is also true when the result is the none-enrolled code.
     * Any thrown exception yields false.
     */
    val canAuthenticateOrNoneEnrolled: Boolean
        get() = runCatching {
            val canAuthenticate = if (Build.VERSION.SDK_INT >= 30) {
                biometricManager.canAuthenticate(authenticators)
            } else {
                biometricManager.canAuthenticate(BIOMETRIC_WEAK)
            }
            canAuthenticate == BIOMETRIC_SUCCESS ||
                    canAuthenticate == BIOMETRIC_ERROR_NONE_ENROLLED
        }.getOrDefault(false)

    fun authenticate() {
        // With no callback set, the prompt still starts, but DefaultCallback drops its results.
        val callback = callback ?: DefaultCallback()

        val fa = activity
        if (fa == null) throw IllegalArgumentException("FragmentActivity must not be null.")
        if (executor == null) throw IllegalArgumentException("Executor must not be null.")
        val localExecutor: Executor = executor

        // This throws if building promptInfo failed in init. AuthStateHolder.tryAuthenticate
        // catches that exception and returns false.
        val info = promptInfo!!

        // The library's prompt hosts its fragment in the activity and reports to callback on
        // localExecutor.
        BiometricPrompt(fa, localExecutor, callback).authenticate(info)
    }

    /** The callback of a prompt started with none set: it ignores every result. */
    private class DefaultCallback : ResultWrapper()

    private companion object {
        const val BIOMETRIC_STRONG = 15
        const val BIOMETRIC_WEAK = 255
        const val DEVICE_CREDENTIAL = 32768
        const val BIOMETRIC_SUCCESS = 0
        const val BIOMETRIC_ERROR_NONE_ENROLLED = 11
    }
}
