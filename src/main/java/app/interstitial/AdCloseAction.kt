package app.interstitial

/** The interstitial's close action under the name InterstitialAds uses. */
typealias AdCloseAction = app.ads.display.DismissAction
