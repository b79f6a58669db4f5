// Stand-in for Google Mobile Ads native ads (not served): no native ad is ever delivered here.
package com.google.android.gms.ads.nativead

abstract class NativeAd {
    abstract fun destroy()
}
