package app.ads.base

/**
 * Process-wide ad flags. Several callers name the same flag differently; those names are aliases
 * of the three flags below.
 */
object AppFlags {
    /** App-open ads may show (off while the paywall is on screen). */
    @JvmField var isAdsEnabled = true

    /** A full-screen ad is on screen. */
    @JvmField var isShowingFullScreenAd = false

    /**
     * The app itself sent the user out (picker, camera, share sheet, print, settings, permission
     * prompt): the return to the app shows no app-open ad, once.
     */
    @JvmField var externalLaunch = false

    /** A banner load has been started. */
    @JvmField var isBannerInitialized = false

    var enabled: Boolean
        get() = isAdsEnabled
        set(value) { isAdsEnabled = value }

    var isDialogShowing: Boolean
        get() = externalLaunch
        set(value) { externalLaunch = value }

    var pending: Boolean
        get() = externalLaunch
        set(value) { externalLaunch = value }

    var notificationPromptShown: Boolean
        get() = externalLaunch
        set(value) { externalLaunch = value }

    var exactAlarmRequested: Boolean
        get() = externalLaunch
        set(value) { externalLaunch = value }

    var adRequested: Boolean
        get() = isBannerInitialized
        set(value) { isBannerInitialized = value }
}
