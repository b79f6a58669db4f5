package app.ads.state

// An interstitial slot's states under the names the note screen's banner branch uses.
typealias AdLoaded = app.ads.AdResult
typealias AdLoading = app.ads.AdState.Loading
typealias AdUnavailable = app.ads.AdState.Failed
