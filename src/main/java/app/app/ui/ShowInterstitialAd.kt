package app.ui

import W4.P5_2
import W4.e4_2
import adstate.AdLoadState
import adstate.AdLoadedState
import adstate.AdLoadingState
import ads.LoadedInterstitial
import android.content.Context
import c0.R1_2
import interstitial.InterstitialManager
import util.AdHelpers
import util.AdPreloader
import app.ads.base.ContextUtils
import util.InterstitialTimer

/**
 * Shows an interstitial when the UI state is LoadedState. It respects the app-open flag, ad-free
 * status and the remote delay.
 */
class ShowInterstitialAd(
    adsDataModule: t3.c_2,
    adManager: AdManager,
    interstitialState: InterstitialManager,
    context: Context,
    uiState: c0.t0_2,
    completion: N9.d_2?
) : P9.i_2(2, completion), W9.e_2 {
    @JvmField val adsDataModule: t3.c_2 = adsDataModule
    @JvmField val adManager: AdManager = adManager
    @JvmField val interstitialState: InterstitialManager = interstitialState
    @JvmField val context: Context = context
    @JvmField val uiState: R1_2 = uiState

    override fun invoke(scopeArg: Any?, completionArg: Any?): Any? {
        val scope = scopeArg as ga.B_2
        val coroutine = k(completionArg as N9.d_2, scope) as ShowInterstitialAd
        val unit = J9.z_2.a
        coroutine.n(unit)
        return unit
    }

    /**
     * Copies the captured fields into a fresh instance, so every start begins from its own state.
     */
    override fun k(completion: N9.d_2, value: Any?): N9.d_2 {
        val manager = interstitialState
        val state = uiState as c0.t0_2
        return ShowInterstitialAd(adsDataModule, adManager, manager, context, state, completion)
    }

    override fun n(result: Any?): Any? {
        e4_2.e(result)
        if ((uiState.getValue() as UiState?) is LoadedState) {
            // Preloading runs before every other check, so it happens even when no ad ends up
            // shown.
            AdPreloader.preload(adsDataModule, adManager)
            val activity = ContextUtils.findActivity(context)
            val manager = interstitialState
            // A recently seen app-open ad blocks this show. The flag is then cleared, so only a
            // later call can show.
            if (manager.appOpenRecentlySeen) {
                val logger = za.a.a
                logger.y("InterAds")
                logger.z("Cannot show InterAd, AppOpenAd is recently seen.")
                manager.appOpenRecentlySeen = false
            } else {
                val value = manager.loader().adState.flow.getValue() as AdLoadState?
                if (value !is AdLoadingState && activity != null && value is AdLoadedState && !AdHelpers.isAdFree(activity)) {
                    val loaded = value.ad as LoadedInterstitial
                    val useRemoteDelay = loaded.useRemoteDelay
                    val interstitialAd = loaded.interstitialAd
                    var delayPassed = true
                    if (useRemoteDelay) {
                        // The remote delay is measured from the first time this check runs
                        if (InterstitialTimer.startTime == 0L) {
                            InterstitialTimer.startTime = System.currentTimeMillis()
                        }
                        // Elapsed time is cut to whole seconds before the comparison. For example,
                        // 4500 ms gives 4, so an inter_remote_delay of 5 still blocks.
                        if ((System.currentTimeMillis() - InterstitialTimer.startTime) / 1000L < P5_2.a().b("inter_remote_delay")) {
                            delayPassed = false
                        }
                    }
                    // A pending delay or a missing ad falls back to tryShowFallback. If that
                    // fails, nothing is shown or counted, and a successful fallback still raises
                    // shownCount.
                    if (!delayPassed || interstitialAd == null) {
                        if (!AdHelpers.tryShowFallback(activity, null, null)) {
                            return J9.z_2.a
                        }
                    }
                    if (interstitialAd != null) {
                        interstitialAd.b(activity)
                    }
                    manager.shownCount++
                }
            }
        }
        return J9.z_2.a
    }
}
