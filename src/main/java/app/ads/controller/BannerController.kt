package app.ads.controller

/** The banner slot under the name the note screen's banner branch uses. */
typealias BannerController = app.ads.banner.BannerController
