package ads

// The ad-state names the home screens use, on app.ads' states.

typealias AdState = app.ads.AdState

/** A loaded banner (its view is model.adView). */
typealias AdLoaded = app.ads.LoadedState

/** The slot while its banner loads: the placeholder shows. */
typealias AdPlaceholder = app.ads.AdState.Loading
