/*
 * Receives the result of an app open ad load and updates the owning manager's state.
 */
package app.ads.appopen

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback as Y6_2

/**
 * Listener for response events.
 */
class AppOpenAdLoadCallback(
    val owner: AppOpenAdManager
) : Y6_2() {
    override fun onAdLoaded(ad: AppOpenAd) {
        owner.logger.info("onAdLoaded")
        // isLoading is cleared on both success and failure, so the manager's loadAd can start
        // another request.
        owner.isLoading = false
        System.currentTimeMillis()
        // While loadedAd is non-null, the owner's loadAd returns early without requesting again.
        owner.loadedAd = ad
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        owner.logger.error("onAdFailedToLoad, error: $error", null)
        owner.isLoading = false
    }
}
