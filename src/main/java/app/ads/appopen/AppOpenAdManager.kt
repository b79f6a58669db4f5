package app.ads.appopen

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver as e_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.config.AdUnitProvider
import app.ads.config.AdType as AdUnitType
import app.ads.base.AppFlags
import app.ads.isEnabled
import app.logging.AdLogger
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd as f_2

/**
 * Loads app open ads and tracks the activity currently in front.
 */
class AppOpenAdManager(val application: Application) :
    e_2, Application.ActivityLifecycleCallbacks {

    val adUnitType: AdUnitProvider = AdUnitType.APP_OPEN_AD
    val remoteFlagKey = "enable_app_open_ad"
    val logger = AdLogger("AppOpenAd", null)
    var loadedAd: f_2? = null
    var isLoading = false
    var isShowingAdActivity = false
    var pendingCallbacks: (() -> Unit)? = null
    var currentActivity: Activity? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Checked in order: remote flag, an unused ad, then a load in flight.
     */
    fun loadAd() { // Do not load ad if there is an unused ad or one is already loading.
        if (!application.isEnabled(remoteFlagKey, logger)) return
        if (loadedAd != null) return
        if (isLoading) {
            logger.debug("Already loading ad.")
            return
        }
        logger.info("Loading new ad.")

        // Throws ClassCastException if adUnitType is any other AdUnitProvider.
        val adUnitIdRes = (adUnitType as AdUnitType).adUnitIdRes
        val adUnitId = if (adUnitIdRes != null) application.getString(adUnitIdRes) else null

        if (adUnitId == null) {
            logger.error("Cannot load Ad, adUnitId is `null`", null)
            return
        }
        try {
            AppOpenAd.load(
                application,
                adUnitId,
                AdRequest.Builder().build(),
                AppOpenAdLoadCallback(this)
            )
            // Set only after the load call returns; if it throws, isLoading stays false and the
            // next call can retry.
            isLoading = true
        } catch (error: Throwable) {
            logger.error("Failed to load", error)
        }
    }

    /** Checks whether an ad may be shown over [activity]. */
    fun isEligibleActivity(activity: Activity?): Boolean {
        // Any activity that is not an AppActivity, including AdActivity, is never eligible.
        return activity is AppActivity
            && AppFlags.isAdsEnabled
            && !AppFlags.isShowingFullScreenAd
            && !isShowingAdActivity
    }

    /**
     * Called when the application comes to the foreground.
     */
    override fun onStart(owner: LifecycleOwner) {
        logger.info("onApplicationStart, currentActivity: ${currentActivity?.javaClass?.simpleName}")
        // Captured now, so the posted call uses this activity even if lifecycle callbacks clear
        // currentActivity first.
        val activity = currentActivity
        Handler(Looper.getMainLooper()).postDelayed({
            activity.showOnForeground(this)
        }, 0L)
    }

    /** ActivityLifecycleCallback methods. */
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // An ad activity is started when an ad is showing, which could be the AppOpenAd for our app.
        if (activity is AdActivity) {
            isShowingAdActivity = true
        }
        // An ineligible activity clears the reference instead of keeping an earlier one.
        currentActivity = if (isEligibleActivity(activity)) activity else null
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = if (isEligibleActivity(activity)) activity else null
    }

    override fun onActivityResumed(activity: Activity) {
        // Cleared on resume and pause, so currentActivity is set only between an eligible
        // activity's create or start and its resume.
        currentActivity = null

        if (activity is AppActivity) {
            // Returning to an app screen ends the full-screen ad flag.
            AppFlags.isShowingFullScreenAd = false
        }
    }

    override fun onActivityPaused(activity: Activity) { currentActivity = null }
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
        // An ad activity is started when an ad is showing, which could be the AppOpenAd for our app.
        if (activity is AdActivity) {
            isShowingAdActivity = false
        }
    }
}
