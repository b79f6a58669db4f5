package app.backup2

import android.content.Context
import app.ads.base.lastShowTime
import app.ads.base.loadInterstitialAd

/** The note-back interstitial as the editor's actions start it: last show time and load-and-show. */
object InterstitialAds {
    var lastShownAt: Long
        get() = lastShowTime
        set(value) { lastShowTime = value }

    /** Loads the interstitial of [placement]; each ad state goes to [callback]. */
    fun show(context: Context, placement: String, closeOnDismiss: Boolean, showWhenLoaded: Boolean, callback: (Any?) -> Any?) =
        loadInterstitialAd(context, placement, closeOnDismiss, showWhenLoaded) { callback(it) }
}
