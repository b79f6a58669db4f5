// Stand-in for Google Mobile Ads (Play services ads, not served). There is no ad server here:
// every load answers "no fill" through the same callbacks the real SDK calls, so the app runs its
// no-ad paths. Only a test may set StandInAds.fill, which makes loads deliver plain stand-in ads.
package com.google.android.gms.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout

object StandInAds {
    /** When true, loads succeed with stand-in ads instead of failing with "no fill". */
    @JvmField var fill = false

    internal val main = Handler(Looper.getMainLooper())

    internal fun noFill() = LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }

    companion object {
        const val ERROR_CODE_NO_FILL = 3
    }
}

open class AdError(val code: Int, val message: String, val domain: String) {
    override fun toString() = "{ Code: $code, Message: $message, Domain: $domain }"
}

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}

    open fun onAdFailedToLoad(error: LoadAdError) {}
}

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent(error: AdError) {}

    open fun onAdShowedFullScreenContent() {}
}

/** The SDK's activity that hosts a full-screen ad. */
class AdActivity : Activity()

/** Plays a stand-in full-screen ad: shown, then dismissed at once. */
internal fun showStandIn(callback: FullScreenContentCallback?) {
    StandInAds.main.post {
        callback?.onAdShowedFullScreenContent()
        callback?.onAdDismissedFullScreenContent()
    }
}

class AdSize(val width: Int, val height: Int) {
    override fun toString() = "${width}x$height"
}

abstract class AdListener {
    open fun onAdLoaded() {}

    open fun onAdFailedToLoad(error: LoadAdError) {}
}

/** A banner view: stays empty; a load reports "no fill" unless a test asked for stand-in ads. */
class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String? = null
    var adSize: AdSize? = null
    var adListener: AdListener? = null

    fun loadAd(request: AdRequest) {
        StandInAds.main.post {
            if (StandInAds.fill) adListener?.onAdLoaded() else adListener?.onAdFailedToLoad(StandInAds.noFill())
        }
    }

    fun destroy() {
        adListener = null
    }
}
