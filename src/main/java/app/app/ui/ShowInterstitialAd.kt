// Kotlin subclass of the stdlib's coroutine base (as the compiler emits for a suspend lambda).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.ui

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.ads.AdState
import app.ads.AdResult
import android.content.Context
import androidx.compose.runtime.State
import app.ads.AdManager
import util.AdHelpers
import app.ads.base.RoomCoroutines
import app.ads.base.findHostContext
import util.InterstitialTimer
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Shows an interstitial when the UI state is Saved. It respects the app-open flag, ad-free
 * status and the remote delay.
 */
class ShowInterstitialAd(
    navigator: Navigator,
    screen: Screen,
    adManager: AdManager,
    context: Context,
    uiState: State<*>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField val navigator: Navigator = navigator
    @JvmField val screen: Screen = screen
    @JvmField val adManager: AdManager = adManager
    @JvmField val context: Context = context
    @JvmField val uiState: State<*> = uiState

    /**
     * Runs the whole body at once and returns Unit; invokeSuspend has no suspension point, so the
     * work completes within this call.
     */
    override fun invoke(scopeArg: Any?, completionArg: Any?): Any? {
        val scope = scopeArg as CoroutineScope
        val coroutine = create(scope, completionArg as Continuation<*>) as ShowInterstitialAd
        coroutine.invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ShowInterstitialAd(navigator, screen, adManager, context, uiState, completion as Continuation<Any?>)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // Any state other than PendingSyncState.Saved ends the call with no effect.
        if (uiState.value is PendingSyncState.Saved) {
            // Called before any ad check, so it happens on every Saved run whether or not an ad is
            // shown.
            RoomCoroutines.popScreenIfMatches(navigator, screen)
            val activity = context.findHostContext()
            if (adManager.appOpenRecentlySeen) {
                val logger = Timber.Forest
                logger.tag("InterAds")
                logger.i("Cannot show InterAd, AppOpenAd is recently seen.")
                // The flag is consumed: after one skipped run it is false, so the next Saved run
                // goes on to the ad checks.
                adManager.appOpenRecentlySeen = false
            } else {
                val value = adManager.noteInterstitial().adState.value
                // If the state is Loading, no host activity is found, the state is not an
                // AdResult, or isAdFree returns true, nothing more happens and shownCount stays
                // unchanged.
                if (value !is AdState.Loading && activity != null && value is AdResult && !AdHelpers.isAdFree(activity)) {
                    val loaded = value.ad
                    val useRemoteDelay = loaded.isDelayEnabled
                    val interstitialAd = loaded.ad
                    var delayPassed = true
                    if (useRemoteDelay) {
                        // The remote delay is measured from the first time this check runs
                        if (InterstitialTimer.startTime == 0L) {
                            InterstitialTimer.startTime = System.currentTimeMillis()
                        }
                        // Compares whole seconds since startTime against the remote value: 45500
                        // ms gives 45, so with inter_remote_delay = 60 the delay has not passed.
                        if ((System.currentTimeMillis() - InterstitialTimer.startTime) / 1000L < FirebaseRemoteConfig.getInstance().getLong("inter_remote_delay")) {
                            delayPassed = false
                        }
                    }
                    // When tryShowFallback returns false the call ends here without counting. When
                    // it returns true the real ad is not shown, since the next check fails, but
                    // shownCount still goes up.
                    if (!delayPassed || interstitialAd == null) {
                        if (!AdHelpers.tryShowFallback(activity, null, null)) {
                            return Unit
                        }
                    }
                    if (delayPassed && interstitialAd != null) {
                        // An ad shows once: the slot stops offering it before it is on screen, so
                        // a rerun of this effect (the closing screen's) cannot show it again.
                        adManager.noteInterstitial().mutableAdState.value = app.ads.AdEvent
                        interstitialAd.show(activity)
                    }
                    // Counts one show, either for the real interstitial or for a fallback that
                    // returned true.
                    adManager.shownCount++
                }
            }
        }
        return Unit
    }
}
