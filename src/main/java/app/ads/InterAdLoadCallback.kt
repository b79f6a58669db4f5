/*
 * Handles the outcome of one interstitial ad load. A failure is logged and reported through
 * onFailure. A loaded ad gets the optional full-screen listener attached, then is wrapped with the
 * delay flag in an AdResult and passed to onAdReady.
 */
package app.ads

import com.google.android.gms.ads.interstitial.InterstitialAd as Z_2
import android.os.RemoteException
import app.logging.AdLogger
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback as b_2

class InterAdLoadCallback(
    val logger: AdLogger,
    val onFailure: () -> Unit,
    val listener: FullScreenAdCallback?,
    val delayEnabled: Boolean,
    val onAdReady: (AdResult) -> Unit
) : b_2() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        logger.logError("onAdFailedToLoad, error: $error", null)
        onFailure()
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        logger.log("onAdLoaded")
        val callback = listener
        val adImpl = ad as Z_2
        // Hand the full-screen callback to the loaded ad, if it has a content callback slot.
        try {
            adImpl.fullScreenContentCallback = callback
        } catch (e: RemoteException) {
            logger.logError("onAdLoaded", e)
        }
        // This runs even when attaching the listener threw, so the caller still receives the ad.
        onAdReady(AdResult(InterAdWrapper(ad, delayEnabled)))
    }
}
