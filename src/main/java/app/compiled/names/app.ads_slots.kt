// The ad slots in package app.ads, pointed at their classes in package ads.
@file:Suppress("PackageDirectoryMismatch")

package app.ads

/** The ad slots and counters (in package ads, where the compiled home screen reads them) */
typealias AdManager = ads.AdConfig
/** An interstitial slot */
typealias InterstitialSlot = ads.InterstitialSlot
