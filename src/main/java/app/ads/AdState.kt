package app.ads

import app.ads.banner.BannerAdModel

/** Where an ad slot stands. */
sealed interface AdState {
    /** A request is under way. */
    data object Loading : AdState

    /** No ad: not allowed here, or the request failed. */
    data object Failed : AdState

    /** The full-screen ad was closed (or could not show). */
    data object Closed : AdState
}

/** An interstitial is in and waits to be shown. */
data class AdResult(val ad: InterAdWrapper) : AdState

/** A banner is in. */
data class LoadedState(val model: BannerAdModel) : AdState {
    val adView get() = model.adView
}

/** A full-screen ad is on screen. */
data object AdEvent : AdState
