package app.ads.core

// The ad unit kinds and the ad manager under the names the note screen's banner branch uses.
typealias AdUnitType = app.ads.config.AdType
typealias AdsManager = app.ads.AdManager
