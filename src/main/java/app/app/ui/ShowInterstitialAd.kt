package app.ui

import android.content.Context
import androidx.compose.runtime.State
import app.ads.AdResult
import app.ads.AdState
import app.ads.base.RoomCoroutines
import app.ads.base.findHostContext
import app.billing.BillingStatus
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import util.AdHelpers
import util.InterstitialTimer

/**
 * Shows an interstitial when the UI state is LoadedState. It respects the app-open flag, ad-free
 * status and the remote delay.
 */
class ShowInterstitialAd(
    val adsDataModule: Navigator,
    val adManager: Screen,
    val interstitialState: app.ads.AdManager,
    val context: Context,
    val uiState: State<*>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if ((uiState.value as UiState?) is LoadedState) {
            // Preloading runs before every other check, so it happens even when no ad ends up
            // shown.
            RoomCoroutines.popScreenIfMatches(adsDataModule, adManager)
            val activity = context.findHostContext()
            val manager = interstitialState
            // A recently seen app-open ad blocks this show. The flag is then cleared, so only a
            // later call can show.
            if (manager.appOpenRecentlySeen) {
                Timber.tag("InterAds").i("Cannot show InterAd, AppOpenAd is recently seen.")
                manager.appOpenRecentlySeen = false
            } else {
                val value = manager.noteInterstitial().adState.value
                if (value !is AdState.Loading && activity != null && value is AdResult && !BillingStatus.isPremium(activity)) {
                    val loaded = value.ad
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
                            return
                        }
                    }
                    if (interstitialAd != null) {
                        interstitialAd.show(activity)
                    }
                    manager.shownCount++
                }
            }
        }
    }
}
