package util

import android.app.Activity
import android.content.Intent
import app.ads.config.AdType
import app.billing.BillingStatus
import com.norvanex.adsprovider.ui.AdLoadingActivity

object AdHelpers {
    /** Premium users see no ads. */
    @JvmStatic
    fun isAdFree(activity: Activity): Boolean = BillingStatus.isAdFree(activity)

    /**
     * Opens the ad loading screen, which loads an interstitial of [adUnit] and shows it itself.
     * False when there is no unit to load or the user has premium; [onStarted] runs once it opened.
     */
    @JvmStatic
    fun tryShowFallback(activity: Activity, adUnit: AdType?, onStarted: (() -> Unit)?): Boolean {
        if (adUnit == null || BillingStatus.isAdFree(activity)) return false
        activity.startActivity(Intent(activity, AdLoadingActivity::class.java).putExtra("adUnit", adUnit))
        onStarted?.invoke()
        return true
    }
}
