package app.ads.config

/** Something that names an ad unit by a string resource holding its id. */
interface AdUnitProvider {
    val adUnitIdRes: Int?
}

/** The app's ad units (named AdUnitType where the compiled screens read them). */
typealias AdType = ads.AdUnitType
