package ads

// An ad slot's states under the names the native ad content uses: a loaded ad brings its view, a
// placeholder stands while the ad loads.
typealias AdState = app.ads.AdState
typealias AdLoaded = app.ads.LoadedState
typealias AdPlaceholder = app.ads.AdState.Loading
