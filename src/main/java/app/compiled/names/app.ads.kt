// Fake names in packages app.ads and app.ads.host (the banner), pointed at the app's classes.
@file:Suppress("PackageDirectoryMismatch")

package app.ads

/** The banner controller (load(context, size)) */
typealias AdLoader = app.ads.banner.BannerController
/** The banner controller as the view attach reads it */
typealias AdViewState = app.ads.banner.BannerController
