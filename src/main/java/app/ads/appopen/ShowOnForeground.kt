package app.ads.appopen

import android.app.Activity
import app.ads.AdManager
import app.ads.base.AppFlags
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Shows the loaded app-open ad over this activity when the app comes back to the foreground. A
 * return from something the app itself opened skips it once; with no ad, a new one is loaded.
 */
fun Activity?.showOnForeground(manager: AppOpenAdManager) {
    if (AppFlags.externalLaunch) {
        manager.logger.info("Skipped: the app opened another screen itself.")
        AppFlags.externalLaunch = false
        return
    }
    val ad = manager.loadedAd
    if (this == null || !manager.isEligibleActivity(this) || ad == null) {
        manager.loadAd()
        return
    }
    ad.fullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdShowedFullScreenContent() {
            manager.logger.info("onAdShowedFullScreenContent")
            AdManager.getInstance().appOpenRecentlySeen = true
        }

        override fun onAdDismissedFullScreenContent() {
            manager.logger.info("onAdDismissedFullScreenContent")
            AppFlags.isShowingFullScreenAd = false
            manager.loadAd()
        }

        override fun onAdFailedToShowFullScreenContent(error: AdError) {
            manager.logger.error("onAdFailedToShowFullScreenContent, error: $error", null)
            AppFlags.isShowingFullScreenAd = false
            manager.loadAd()
        }
    }
    AppFlags.isShowingFullScreenAd = true
    manager.loadedAd = null
    ad.show(this)
}
