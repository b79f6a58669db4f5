/*
 * Holds a possibly null interstitial ad and its delay flag as a value: equals and hashCode both
 * cover the ad and the flag, so wrappers of an equal ad with the same flag compare equal.
 */
package app.ads

import com.google.android.gms.ads.interstitial.InterstitialAd as a

class InterAdWrapper(
    val ad: a?,
    val isDelayEnabled: Boolean
) {
    override fun toString(): String {
        return "InterAM(interAd=$ad, isDelayEnable=$isDelayEnabled)"
    }

    override fun hashCode(): Int {
        // A null ad contributes 0, so the hash then comes from the flag alone.
        var result = ad?.hashCode() ?: 0
        result = 31 * result + isDelayEnabled.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InterAdWrapper) return false

        if (ad != other.ad) return false
        if (isDelayEnabled != other.isDelayEnabled) return false

        return true
    }
}
