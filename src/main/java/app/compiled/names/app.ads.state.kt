// Fake names in package app.ads.state (where an ad slot stands), pointed at the app's states.
@file:Suppress("PackageDirectoryMismatch")

package app.ads.state

/** A request is under way */
typealias AdLoading = app.ads.AdState.Loading
/** An interstitial is in */
typealias AdLoaded = app.ads.AdResult
/** No ad */
typealias AdUnavailable = app.ads.AdState.Failed
