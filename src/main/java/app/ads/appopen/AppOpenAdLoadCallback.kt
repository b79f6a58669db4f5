package app.ads.appopen

import P4.f_2
import W4.Y6_2
import e4.k

/**
 * Listener for response events.
 */
class AppOpenAdLoadCallback(
    val owner: AppOpenAdManager
) : Y6_2() {
    override fun b(ad: f_2) {
        owner.logger.info("onAdLoaded")
        // Only isLoading is cleared; the stored ad makes loadAd return early until loadedAd is
        // emptied.
        owner.isLoading = false
        System.currentTimeMillis()
        owner.loadedAd = ad
    }

    override fun a(error: k) {
        owner.logger.error("onAdFailedToLoad, error: $error", null)
        // No ad is stored, so a later loadAd call can retry.
        owner.isLoading = false
    }
}
