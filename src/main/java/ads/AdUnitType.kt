/*
 * Maps each of the app's four ad units to the string resource holding its unit id, through
 * AdUnitProvider.
 */
package ads

import app.ads.config.AdUnitProvider

import com.lanvavia.notes.R

/** The app's ad units. */
enum class AdUnitType(override val adUnitIdRes: Int?) : AdUnitProvider {
    APP_OPEN_AD(R.string.ad_unit_app_open),
    INTER_NOTE(R.string.ad_unit_inter_note),
    BANNER_MAIN(R.string.ad_unit_banner_main),
    BANNER_NOTE(R.string.ad_unit_banner_note),
}
