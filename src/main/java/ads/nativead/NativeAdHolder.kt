/*
 * Wraps a native ad as data with a custom toString.
 */
package ads.nativead

import com.google.android.gms.ads.nativead.NativeAd

data class NativeAdHolder(val ad: NativeAd) {
    override fun toString(): String = "NativeAM(ad=$ad)"
}
