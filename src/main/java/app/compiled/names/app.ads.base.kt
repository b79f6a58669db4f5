// Compiled (R8) and fake names in package app.ads.base (Coil collections), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package app.ads.base

import android.content.Context
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator

/** Coil's toImmutableList */
typealias MapUtil = app.compiled.names.CompiledImmutableLists

// Helpers under the names the merged callbacks call them by.

/** The notification-permission check. */
object NotificationCallbacks {
    fun hasNotificationPermission(context: Context): Boolean = context.hasNotificationPermission()
}

/** Pops [screen] when it is the one on top. */
fun matchScreen(navigator: Navigator, screen: Screen) = RoomCoroutines.popScreenIfMatches(navigator, screen)

/** The first locale of a configuration. */
object LocaleUtils {
    fun localeOf(config: android.content.res.Configuration): java.util.Locale = config.locales[0]
}

/** Media rows to media (toMedia). */
object MediaMapper {
    fun toMedia(entity: com.lanvavia.notes.database.entity.MediaEntity) = entity.toMedia()
}

/** Populated note rows to notes (toNotes). */
fun List<com.lanvavia.notes.database.entity.PopulatedNoteEntity>.toModels() = toNotes()

/** ML Kit's PendingIntent flag helpers (stand-in) */
typealias PendingIntentFlags = com.google.mlkit.vision.documentscanner.internal.PendingIntentFlags
/** ML Kit scan info (stand-in) */
typealias ScanInfo = com.google.mlkit.vision.documentscanner.internal.ScanInfo
/** ML Kit scanner error codes (stand-in) */
typealias ScannerErrorCode = com.google.mlkit.vision.documentscanner.internal.ScannerErrorCode
/** ML Kit scanner event types (stand-in) */
typealias ScannerEventType = com.google.mlkit.vision.documentscanner.internal.ScannerEventType
/** Tasks: failed(e) / succeeded(value) */
typealias TaskResults = app.compiled.names.CompiledTaskResults

/** The activity of a context (ML Kit's context unwrapping) */
fun Context.findContext() = findHostContext()

/** Toast helpers under the name the merged callbacks call them by. */
object ToastUtils {
    fun showToast(context: Context, messageResId: Int) = context.showToastRes(messageResId)
}

/** Navigator helpers under the name the merged callbacks call them by. */
object NavigatorExtensions {
    fun pushScreen(navigator: Navigator, screen: Screen) = RoomCoroutines.pushScreenIfChanged(navigator, screen)
}

/**
 * The interstitial load under the name the merged callbacks call it by: [adName] is the slot's
 * remote flag; test ads are what the ads stand-in serves. The note-back ad keeps to the remote
 * inter_remote_delay (ShowInterstitialAd reads it only for an ad loaded with the delay on).
 */
object InterstitialAds {
    fun load(context: Context, adUnitId: app.ads.config.AdType, adName: String, useTestAds: Boolean, onStateChange: (app.ads.AdState) -> Unit) =
        loadInterstitialAd(context, adName, false, true, onStateChange)
}

/** BackHandler */
@androidx.compose.runtime.Composable
fun SystemBackHandler(enabled: Boolean = true, onBack: () -> Unit) = androidx.activity.compose.BackHandler(enabled, onBack)

/** Whether an interstitial may be requested at all: not once premium is bought. */
object AdGate {
    fun canShow(context: Context, interstitial: Boolean): Boolean = !app.billing.BillingStatus.isAdFree(context)
}

/** The remote config as the merged callbacks read it. */
object RemoteConfigs {
    fun instance() = common.ConfigProvider.get()
}
