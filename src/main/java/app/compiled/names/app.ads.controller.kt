// Fake names in package app.ads.controller (the banner), pointed at the app's classes.
@file:Suppress("PackageDirectoryMismatch")

package app.ads.controller

/** The banner controller (load(context, size), release()) */
typealias BannerController = app.ads.banner.BannerController
