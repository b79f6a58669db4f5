/*
 * Runs on the ad loading screen: it looks up the unit id, loads one interstitial within a time
 * limit, shows it, and leaves through finish() on every exit path. finish() also ends AdsSession,
 * so app-open ads are enabled again once this screen is done.
 */
package com.norvanex.adsprovider

import android.app.Activity
import app.ads.config.AdType
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The ad loading screen's work: loads an interstitial of [adUnit] (the note interstitial when none
 * is given) for at most [LOAD_TIMEOUT_MS], shows it, and closes the screen when it is dismissed or
 * when no ad came.
 */
class AdLoadingBlock(private val activity: Activity, private val adUnit: AdType?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the chosen AdType has no id resource, adUnitId is null and nothing is loaded.
        val adUnitId = (adUnit ?: AdType.INTER_NOTE).adUnitIdRes?.let { activity.getString(it) }
        // A null ad covers three cases: there is no unit id, the load reports a failure, or no
        // result arrives within 5000 ms.
        val ad = adUnitId?.let { id -> withTimeoutOrNull(LOAD_TIMEOUT_MS) { load(id) } }
        if (ad == null) {
            finish()
            return
        }
        // The callback is set before show() so that both dismissal and a failure to show close the
        // screen.
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() = finish()

            override fun onAdFailedToShowFullScreenContent(error: AdError) = finish()
        }
        ad.show(activity)
    }

    /**
     * Turns the one-shot load callback into a suspending call that returns the ad or null. The
     * timeout in invoke can cancel it.
     */
    private suspend fun load(adUnitId: String) = suspendCancellableCoroutine<InterstitialAd?> { cont ->
        InterstitialAd.load(activity, adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) = cont.resume(ad)

            override fun onAdFailedToLoad(error: LoadAdError) = cont.resume(null)
        })
    }

    /**
     * Re-enabling ads comes before closing the activity, so the flag is reset even on the early
     * return.
     */
    private fun finish() {
        AdsSession.instance.end()
        activity.finish()
    }

    companion object {
        const val LOAD_TIMEOUT_MS = 5_000L
    }
}
