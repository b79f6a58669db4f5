package app.ads

import app.logging.AdLogger
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterAdLoadCallback(
    val logger: AdLogger,
    val onFailure: () -> Unit,
    val listener: FullScreenAdCallback?,
    val delayEnabled: Boolean,
    val onAdReady: (AdResult) -> Unit
) : InterstitialAdLoadCallback() {

    /**
     * On failure the error is logged and onFailure runs; onAdReady is never called.
     */
    override fun onAdFailedToLoad(error: LoadAdError) {
        logger.logError("onAdFailedToLoad, error: $error", null)
        onFailure()
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        logger.log("onAdLoaded")
        val callback = listener
        // Hand the full-screen callback to the loaded ad.
        ad.fullScreenContentCallback = callback
        onAdReady(AdResult(InterAdWrapper(ad, delayEnabled)))
    }
}
