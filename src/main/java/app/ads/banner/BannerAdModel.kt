/*
 * Holds one ad view; two holders are equal, and hash alike, exactly when their wrapped views are
 * equal.
 */
package app.ads.banner

import com.google.android.gms.ads.AdView as h_2

public class BannerAdModel(public val adView: h_2) {
  public override fun equals(other: Any?): Boolean = this === other || other is BannerAdModel && adView == other.adView
  public override fun hashCode(): Int = adView.hashCode()
  public override fun toString(): String = "BannerAM(adView=" + adView + ")"
}
