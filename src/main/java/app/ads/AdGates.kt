package app.ads

import android.content.Context
import app.billing.BillingStatus
import app.logging.AdLogger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Ads are requested only when the remote flag [key] is on and the user has not bought premium. */
fun Context.isEnabled(key: String, logger: AdLogger): Boolean {
    if (BillingStatus.isAdFree(this)) {
        logger.info("No ads: premium")
        return false
    }
    val enabled = FirebaseRemoteConfig.getInstance().getBoolean(key)
    if (!enabled) logger.info("No ads: $key is off")
    return enabled
}

/** The interstitial's gate as InterstitialAds asks it. */
fun isAdAllowed(context: Context, placement: String, logger: AdLogger): Boolean = context.isEnabled(placement, logger)
