package app.ads.banner

/** The banner slot (in package banner, where the compiled home screen reads it). */
typealias BannerController = banner.BannerController
