package app.ads.size

import com.google.android.gms.ads.AdSize

/** A banner slot in dp. */
data class AdSizeSpec(val widthDp: Int, val heightDp: Int) {
    fun toAdSize() = AdSize(widthDp, heightDp)
}
