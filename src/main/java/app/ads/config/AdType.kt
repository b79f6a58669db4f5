package app.ads.config

import com.lanvavia.notes.R

/** Something that names an ad unit by a string resource holding its id. */
interface AdUnitProvider {
    val adUnitIdRes: Int?
}

/** The app's ad units. */
enum class AdType(override val adUnitIdRes: Int?) : AdUnitProvider {
    APP_OPEN_AD(R.string.ad_unit_app_open),
    INTER_NOTE(R.string.ad_unit_inter_note),
    BANNER_MAIN(R.string.ad_unit_banner_main),
    BANNER_NOTE(R.string.ad_unit_banner_note),
}
