package app.notes.host

/** The banner slot that shows its ad inside a host view. */
typealias ViewHostController = app.ads.banner.BannerController
