// Stand-in for Google Mobile Ads interstitials (not served): loads answer "no fill" unless a test
// set StandInAds.fill; a stand-in ad's show() reports shown, then dismissed.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.StandInAds
import com.google.android.gms.ads.showStandIn

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()

abstract class InterstitialAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    abstract val adUnitId: String

    fun show(activity: Activity) = showStandIn(fullScreenContentCallback)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            StandInAds.main.post {
                if (StandInAds.fill) callback.onAdLoaded(object : InterstitialAd() {
                    override val adUnitId = adUnitId
                }) else callback.onAdFailedToLoad(StandInAds.noFill())
            }
        }
    }
}
