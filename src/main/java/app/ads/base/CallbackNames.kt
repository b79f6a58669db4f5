package app.ads.base

import android.content.Context
import app.ads.isEnabled
import app.logging.AdLogger
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator

// Helpers under the names the merged callbacks call them by.

/** The notification-permission check. */
object NotificationCallbacks {
    fun hasNotificationPermission(context: Context): Boolean = context.hasNotificationPermission()
}

/** Pops [screen] when it is the one on top. */
fun matchScreen(navigator: Navigator, screen: Screen) = RoomCoroutines.popScreenIfMatches(navigator, screen)

/** The remote config, as the note-back interstitial reads its threshold. */
object RemoteConfigs {
    fun instance() = common.ConfigProvider.get()
}

/** Whether an ad may be requested; [interstitial] picks the note-back interstitial's flag, else the note banner's. */
object AdGate {
    fun canShow(context: Context, interstitial: Boolean): Boolean =
        context.isEnabled(if (interstitial) "enable_note_back_inter" else "enable_note_banner", AdLogger("AdGate", null))
}

/** The first locale of a configuration. */
object LocaleUtils {
    fun localeOf(config: android.content.res.Configuration): java.util.Locale = config.locales[0]
}
