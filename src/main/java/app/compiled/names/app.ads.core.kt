// Fake names in package app.ads.core (the ad slots and units), pointed at the app's classes.
@file:Suppress("PackageDirectoryMismatch")

package app.ads.core

/** The ad slots and their counters */
typealias AdsManager = app.ads.AdManager
/** The ad units */
typealias AdUnitType = app.ads.config.AdType
