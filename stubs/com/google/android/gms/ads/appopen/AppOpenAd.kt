// Stand-in for Google Mobile Ads app-open ads (not served): loads answer "no fill" unless a test
// set StandInAds.fill; a stand-in ad's show() reports shown, then dismissed.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.StandInAds
import com.google.android.gms.ads.showStandIn

abstract class AppOpenAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    abstract val adUnitId: String

    fun show(activity: Activity) = showStandIn(fullScreenContentCallback)

    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: AppOpenAdLoadCallback) {
            StandInAds.main.post {
                if (StandInAds.fill) callback.onAdLoaded(object : AppOpenAd() {
                    override val adUnitId = adUnitId
                }) else callback.onAdFailedToLoad(StandInAds.noFill())
            }
        }
    }
}
