package biometric

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import compat.ContextApi28
import concurrent.HandlerExecutor
import fragment.FragmentActivity
import fragment.FragmentManager
import fragment.FragmentTransaction
import injector.BiometricManagerSource
import manager.BiometricManager
import prompt.BiometricFragment
import prompt.BiometricViewModel
import prompt.DefaultCallback
import prompt.DelayedRunnable
import prompt.FeatureChecks
import prompt.FingerprintChecks
import prompt.PromptInfo
import promptinfo.PromptInfoBuilder
import support.BiometricCrypto
import app.ads.base.ResultWrapper
import viewmodel.ViewModelProviderImpl
import java.util.concurrent.Executor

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
        BiometricManager(BiometricManagerSource(activity, 4))

    /**
     * On API 30 and above, authentication checks and the prompt accept the device credential as
     * well as strong biometrics (15 or 32768 = 32783). Below API 30, only strong biometrics are
     * used.
     */
    private val authenticators: Int =
        if (Build.VERSION.SDK_INT >= 30) BIOMETRIC_STRONG or DEVICE_CREDENTIAL else BIOMETRIC_STRONG

    init {
        // Results are delivered on the main thread. API 28 and above use the context's main
        // executor; older versions wrap a Handler on the main looper.
        executor = if (Build.VERSION.SDK_INT >= 28) {
            ContextApi28.getMainExecutor(activity)
        } else {
            HandlerExecutor(Handler(activity.mainLooper), 0)
        }

        // If building the prompt info throws, promptInfo stays null.
        promptInfo = runCatching {
            PromptInfoBuilder().apply {
                title = activity.getString(R.string.biometric_prompt_title)
                subtitle = activity.getString(R.string.biometric_ask_permission)
                val negativeButton =
                    activity.getString(R.string.biometric_negative_button_cancel)
                // On API 30 and above, the allowed authenticators are set and no negative text.
                // Below API 30, only the cancel text is set.
                if (Build.VERSION.SDK_INT >= 30) {
                    allowedAuthenticators = authenticators
                } else {
                    negativeButtonText = negativeButton
                }
            }.build()
        }.getOrNull()
    }

    /**
     * True only when the manager reports BIOMETRIC_SUCCESS. Below API 30 this checks weak
     * biometrics, and any exception gives false.
     */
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
     * This is the same check as canAuthenticate, but it is also true when the result is
     * BIOMETRIC_ERROR_NONE_ENROLLED.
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
        // If no callback was set, results go to a DefaultCallback.
        val callback = callback ?: DefaultCallback()

        val fa = activity
        if (fa == null) throw IllegalArgumentException("FragmentActivity must not be null.")
        if (executor == null) throw IllegalArgumentException("Executor must not be null.")
        val localExecutor: Executor = executor

        val fm = fa.supportFragmentManager
        val viewModelStore = fa.viewModelStore
        val factory = fa.defaultViewModelProviderFactory
        val extras = fa.defaultViewModelCreationExtras
        val modelClass = BiometricViewModel::class
        val canonicalName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key follows ViewModelProvider's default-key format. A default lookup of
        // BiometricViewModel in the activity's store therefore returns this instance, with the
        // executor and callback set below.
        val viewModel = ViewModelProviderImpl(viewModelStore, factory, extras)
            .getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName")
        viewModel.clientExecutor = localExecutor
        viewModel.clientCallback = callback

        // Throws NullPointerException when building the prompt info failed in init.
        val info = promptInfo!!

        // Committing a transaction after the state is saved would throw, so these cases are only
        // logged and nothing is shown.
        if (fm == null) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.")
        } else if (fm.isStateSaved) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().")
        } else {
            // Establish or re-attach to the BiometricFragment
            var biometricFragment =
                findAndAttachBiometricFragment(fm)
            if (biometricFragment == null) {
                // Create the fragment
                val newFragment = BiometricFragment()
                newFragment.setArguments(Bundle().apply { putBoolean("host_activity", true) })

                // Add the fragment to the FragmentManager
                val transaction = FragmentTransaction(fm)
                transaction.addOperation(0, newFragment, BIOMETRIC_FRAGMENT_TAG, 1)
                transaction.commit(true)

                // Running pending actions now puts the added fragment in place before its view
                // model is used below.
                fm.executePendingActions(true)
                fm.forcePostponedTransactions()

                biometricFragment = newFragment
            }

            biometricFragment.viewModel.promptInfo = info
            // Zero allowed authenticators counts as weak biometrics. With the prompt info built
            // here, below API 30 the value is 0, which becomes 255.
            val allowedAuthenticators = info.allowedAuthenticators
            val effectiveAuthenticators =
                if (allowedAuthenticators == 0) BIOMETRIC_WEAK else allowedAuthenticators
            val sdkInt = Build.VERSION.SDK_INT

            // A crypto object is created only below API 30 when exactly strong biometrics are
            // requested; otherwise it is cleared to null.
            biometricFragment.viewModel.cryptoObject =
                if (sdkInt < 30 && effectiveAuthenticators == BIOMETRIC_STRONG) BiometricCrypto.createCryptoObject()
                else null

            biometricFragment.viewModel.negativeButtonTextOverride =
                if (biometricFragment.isManagingDeviceCredentialButton()) {
                    biometricFragment.getString(R.string.confirm_device_credential_password)
                } else {
                    null
                }

            val context = biometricFragment.context
            // On API 29, fall back to the device credential when no fingerprint, face or iris is present.
            val hasNoBiometricFeature = sdkInt == 29 &&
                    !biometricFragment.args.getBoolean(
                        "has_fingerprint",
                        biometricFragment.context.let {
                            // A stored argument takes precedence. Otherwise the package manager is
                            // queried, and a null context or package manager counts as no feature.
                            it != null && it.packageManager != null &&
                                    FingerprintChecks.hasFingerprint(it.packageManager)
                        }
                    ) &&
                    !biometricFragment.args.getBoolean(
                        "has_face",
                        biometricFragment.context.let {
                            sdkInt >= 29 && it != null && it.packageManager != null &&
                                    FeatureChecks.hasFace(it.packageManager)
                        }
                    ) &&
                    !biometricFragment.args.getBoolean(
                        "has_iris",
                        biometricFragment.context.let {
                            sdkInt >= 29 && it != null && it.packageManager != null &&
                                    FeatureChecks.hasIris(it.packageManager)
                        }
                    )

            // Opens the credential screen when API 29 has no biometric feature, or when the
            // fragment manages the credential button and weak biometrics are unavailable.
            if (hasNoBiometricFeature ||
                (biometricFragment.isManagingDeviceCredentialButton() &&
                        BiometricManager(BiometricManagerSource(context, 4))
                            .canAuthenticate(BIOMETRIC_WEAK) != BIOMETRIC_SUCCESS)
            ) {
                biometricFragment.viewModel.isAwaitingResult = true
                biometricFragment.launchConfirmCredentialActivity()
            } else if (biometricFragment.viewModel.isDelayingPrompt) {
                // Show the prompt after a short delay instead of right away.
                biometricFragment.handler.postDelayed(
                    DelayedRunnable(biometricFragment),
                    SHOW_PROMPT_DELAY_MS
                )
            } else {
                biometricFragment.showPromptForAuthentication()
            }
        }
    }

    private fun findAndAttachBiometricFragment(fm: FragmentManager): BiometricFragment? {
        val fragment = fm.findFragmentByTag(BIOMETRIC_FRAGMENT_TAG)
        // Returns null when no fragment has the tag. A fragment under this tag that is not a
        // BiometricFragment throws ClassCastException.
        return fragment as BiometricFragment?
    }

    private companion object {
        const val BIOMETRIC_STRONG = 15
        const val BIOMETRIC_WEAK = 255
        const val DEVICE_CREDENTIAL = 32768
        const val BIOMETRIC_SUCCESS = 0
        const val BIOMETRIC_ERROR_NONE_ENROLLED = 11
        /**
         * Existing fragments are found again by this tag, so reuse across calls depends on it
         * staying unchanged.
         */
        const val BIOMETRIC_FRAGMENT_TAG = "androidx.biometric.BiometricFragment"
        const val SHOW_PROMPT_DELAY_MS = 600L
    }
}
