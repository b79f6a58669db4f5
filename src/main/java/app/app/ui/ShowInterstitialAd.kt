// Kotlin subclass of the stdlib's coroutine base (as the compiler emits for a suspend lambda).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.ui

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.ads.AdState as AdLoadState
import app.ads.AdResult as AdLoadedState
import app.ads.AdState.Loading as AdLoadingState
import app.ads.InterAdWrapper as LoadedInterstitial
import android.content.Context
import androidx.compose.runtime.State as R1_2
import app.ads.AdManager as InterstitialManager
import util.AdHelpers
import app.ads.base.RoomCoroutines
import app.ads.base.findHostContext
import util.InterstitialTimer
import app.ui.PendingSyncState as UiState
import app.ui.PendingSyncState.Saved as LoadedState
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Shows an interstitial when the UI state is LoadedState. It respects the app-open flag, ad-free
 * status and the remote delay.
 */
class ShowInterstitialAd(
    adsDataModule: Navigator,
    adManager: Screen,
    interstitialState: InterstitialManager,
    context: Context,
    uiState: R1_2<*>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField val adsDataModule: Navigator = adsDataModule
    @JvmField val adManager: Screen = adManager
    @JvmField val interstitialState: InterstitialManager = interstitialState
    @JvmField val context: Context = context
    @JvmField val uiState: R1_2<*> = uiState

    override fun invoke(scopeArg: Any?, completionArg: Any?): Any? {
        val scope = scopeArg as CoroutineScope
        val coroutine = create(scope, completionArg as Continuation<*>) as ShowInterstitialAd
        val unit = Unit
        coroutine.invokeSuspend(Result.success(unit))
        return unit
    }

    /**
     * Copies the captured fields into a fresh instance, so every start begins from its own state.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val manager = interstitialState
        val state = uiState
        return ShowInterstitialAd(adsDataModule, adManager, manager, context, state, completion as Continuation<Any?>)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        if ((uiState.value as UiState?) is LoadedState) {
            // Preloading runs before every other check, so it happens even when no ad ends up
            // shown.
            RoomCoroutines.popScreenIfMatches(adsDataModule, adManager)
            val activity = context.findHostContext()
            val manager = interstitialState
            // A recently seen app-open ad blocks this show. The flag is then cleared, so only a
            // later call can show.
            if (manager.appOpenRecentlySeen) {
                val logger = Timber.Forest
                logger.tag("InterAds")
                logger.i("Cannot show InterAd, AppOpenAd is recently seen.")
                manager.appOpenRecentlySeen = false
            } else {
                val value = manager.noteInterstitial().adState.value as AdLoadState?
                if (value !is AdLoadingState && activity != null && value is AdLoadedState && !AdHelpers.isAdFree(activity)) {
                    val loaded = value.ad as LoadedInterstitial
                    val useRemoteDelay = loaded.isDelayEnabled
                    val interstitialAd = loaded.ad
                    var delayPassed = true
                    if (useRemoteDelay) {
                        // The remote delay is measured from the first time this check runs
                        if (InterstitialTimer.startTime == 0L) {
                            InterstitialTimer.startTime = System.currentTimeMillis()
                        }
                        // Elapsed time is cut to whole seconds before the comparison. For example,
                        // 4500 ms gives 4, so an inter_remote_delay of 5 still blocks.
                        if ((System.currentTimeMillis() - InterstitialTimer.startTime) / 1000L < FirebaseRemoteConfig.getInstance().getLong("inter_remote_delay")) {
                            delayPassed = false
                        }
                    }
                    // A pending delay or a missing ad falls back to tryShowFallback. If that
                    // fails, nothing is shown or counted, and a successful fallback still raises
                    // shownCount.
                    if (!delayPassed || interstitialAd == null) {
                        if (!AdHelpers.tryShowFallback(activity, null, null)) {
                            return Unit
                        }
                    }
                    if (delayPassed && interstitialAd != null) {
                        // An ad shows once: the slot stops offering it before it is on screen, so
                        // a rerun of this effect (the closing screen's) cannot show it again.
                        manager.noteInterstitial().mutableAdState.value = app.ads.AdEvent
                        interstitialAd.show(activity)
                    }
                    manager.shownCount++
                }
            }
        }
        return Unit
    }
}
