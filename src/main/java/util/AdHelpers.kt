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
     * Opens the ad loading screen, which loads an interstitial of [adUnit] (the note interstitial
     * when none is given) and shows it itself. False when the user has premium; [onStarted] runs
     * once it opened.
     */
    @JvmStatic
    fun tryShowFallback(activity: Activity, adUnit: AdType?, onStarted: (() -> Unit)?): Boolean {
        if (BillingStatus.isAdFree(activity)) return false
        activity.startActivity(Intent(activity, AdLoadingActivity::class.java).putExtra("adUnit", adUnit))
        onStarted?.invoke()
        return true
    }
}
