/*
 * The constructor chosen fixes mode, and invoke casts the untyped context, payload and extra
 * fields back to what that constructor stored. Mode 0 opens the app's notification settings or
 * requests a permission, mode 1 records an interstitial ad attempt and may show an ad, and mode 2
 * hides a toggle, closes a sheet and logs an analytics event.
 */
package app.backup2

import android.content.Context
import android.content.Intent
import app.ui.ActivityLauncher
import app.ads.base.AppFlags
import app.ui.RouteHelpers
import app.ui.setVisible
import app.permission.launch
import app.ads.AdState.Loading as AdRequestStarted
import app.mail.ToggleState
import app.permission.PermissionRequest
import analytics.AnalyticsHelper

// One action class for three callbacks; the constructor used selects the mode.
@OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)
internal class NoteSettingsAction : () -> Unit {
    val mode: Int
    val enabled: Boolean
    val context: Any?
    val payload: Any?
    val extra: Any?

    constructor(
        enabled: Boolean,
        launcher: ActivityLauncher,
        context: Context,
        toggle: PermissionRequest
    ) {
        this.mode = 0
        this.enabled = enabled
        this.payload = launcher
        this.context = context
        this.extra = toggle
    }

    constructor(
        callback: (Any?) -> Any?,
        enabled: Boolean,
        context: Context,
        action: String
    ) {
        this.mode = 1
        this.payload = callback
        this.enabled = enabled
        this.context = context
        this.extra = action
    }

    constructor(
        toggle: ToggleState,
        closeSheet: () -> Unit,
        analytics: AnalyticsHelper,
        enabled: Boolean
    ) {
        this.mode = 2
        this.payload = toggle
        this.context = closeSheet
        this.extra = analytics
        this.enabled = enabled
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (this.mode) {
            0 -> {
                // The flag is set before branching, so it is recorded whether settings are opened
                // or the permission is requested.
                AppFlags.notificationPromptShown = true
                if (this.enabled) {
                    val packageName = (this.context as Context).packageName
                    val launcher = this.payload as ActivityLauncher
                    // If launching the settings intent throws, the exception is printed and
                    // swallowed, so the click ends with nothing shown.
                    try {
                        launcher.launch(
                            Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                                .putExtra("android.provider.extra.APP_PACKAGE", packageName)
                        )
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                } else {
                    (this.extra as PermissionRequest).launch()
                }
            }
            1 -> {
                // The timestamp and the loading state are both sent before the enabled check, so
                // they change even when no ad is shown; the same callback is also handed to
                // InterstitialAds.show.
                InterstitialAds.lastShownAt = System.currentTimeMillis()
                val callback = this.payload as (Any?) -> Any?
                callback.invoke(AdRequestStarted)
                if (this.enabled) {
                    InterstitialAds.show(
                        this.context as Context,
                        this.extra as String,
                        true,
                        false,
                        callback
                    )
                }
            }
            else -> {
                (this.payload as ToggleState).setVisible(false)
                (this.context as () -> Unit).invoke()
                // The event carries one parameter, enabled, the value given at construction.
                val params = arrayOf(
                    Pair("enabled", this.enabled)
                )
                RouteHelpers.logEvent(this.extra as AnalyticsHelper, "note_reading_mode_toggle", *params)
            }
        }
        return
    }
}
