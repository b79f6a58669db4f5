package app.ads.base

import android.content.Context
import app.ads.AdState
import app.ads.InterstitialSlot

/**
 * The interstitial loader as the note-back callback calls it: [adName] is the slot's remote flag
 * (loadInterstitialAd resolves the unit id itself, and test ads are the stand-in's, so [adUnitId]
 * and [useTestAds] are not needed); states go to [callback].
 */
object InterstitialAds {
    @Suppress("UNUSED_PARAMETER")
    fun load(context: Context, adUnitId: String?, adName: String, useTestAds: Boolean, callback: (AdState) -> Unit) =
        loadInterstitialAd(context, adName, true, false, callback)
}

/** The slot's load parameters under the loader's names. */
val InterstitialSlot.adUnitId: String? get() = null
val InterstitialSlot.adName: String get() = remoteKey
val InterstitialSlot.useTestAds: Boolean get() = false
