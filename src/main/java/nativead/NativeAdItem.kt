package nativead

/** A native ad to show in a list. */
typealias NativeAdItem = ads.nativead.NativeAdHolder
