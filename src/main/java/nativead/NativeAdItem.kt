package nativead

/** A loaded native ad. */
typealias NativeAdItem = ads.nativead.NativeAdHolder
