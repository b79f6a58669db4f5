package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import analytics.AnalyticsHelper
import app.ads.base.findHostContext
import app.ads.base.logEvent
import app.ads.base.showHeaderPlain
import app.ads.base.showToastRes
import app.mail.ComposeContextHolder
import app.mail.MailData
import androidx.compose.runtime.DisposableEffect
import app.ads.base.PreferenceMapper
import app.ads.base.ResultLauncherUtils
import app.model.ConfirmGate
import app.notes.voyager.LifecycleEffectOnceScope
import app.notes.voyager.ResultNavigator
import app.notes.voyager.ResultStore
import app.preferences.PreferencesState
import cafe.adriel.voyager.core.screen.Screen

// Helpers of the note editor's screens and actions.

/** Whether an activity the app started (camera, picker, scanner) is in front (the lock's SettingsFlags.externalLaunch). */
object LaunchState {
    var isExternalActivityOpen: Boolean
        get() = app.ads.base.SettingsFlags.externalLaunch
        set(value) { app.ads.base.SettingsFlags.externalLaunch = value }
}

@Composable
fun TrackScreen(name: String, extra: Any?) {
    showHeaderPlain(name)
}

fun findActivity(context: Context): Activity? = context.findHostContext()

fun isNetworkAvailable(context: Context): Boolean {
    val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

fun logEvent(analytics: AnalyticsHelper, name: String, vararg params: Pair<String, Any?>) = analytics.logEvent(name, *params)

/** Requests focus, ignoring a requester not yet attached to a node. */
fun requestFocusSafely(focusRequester: FocusRequester) {
    try {
        focusRequester.requestFocus()
    } catch (e: IllegalStateException) {
        e.printStackTrace()
    }
}

fun showToast(context: Context, messageResId: Int) = context.showToastRes(messageResId)

/**
 * Opens the mail app on a message to [mail]'s address with its subject, and its text followed by
 * the app's version and the device.
 */
fun sendEmail(holder: ComposeContextHolder, mail: MailData) {
    val context = holder.context
    val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
    val device = "${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}"
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + mail.packageName))
        .putExtra(Intent.EXTRA_SUBJECT, mail.subject)
        .putExtra(Intent.EXTRA_TEXT, mail.text + "\nApp version: " + version + "\nDevice: " + device + "\n")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        context.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun showToastRes(context: Context, messageResId: Int) = context.showToastRes(messageResId)

// The note screen's result launchers and screen effect.

/** The screen's result store, where closed screens leave their results. */
@Composable
fun rememberLauncherState(): ResultStore = ResultLauncherUtils.rememberResultViewModel<Any>()

@Composable
fun rememberResultLauncher(onResult: (Any?) -> Unit): ResultNavigator = ResultLauncherUtils.rememberResultLauncher<Any>(onResult)

fun PreferencesState.toDisplayOptions(): ConfirmGate = PreferenceMapper.toConfirmGate(this)

@JvmName("findActivityOf")
fun Context.findActivity(): Activity? = findHostContext()

/**
 * Runs [onEvent] once while [screen] is in composition, with a scope whose onDispose runs when the
 * screen leaves it.
 */
@Composable
internal fun ScreenEventEffect(screen: Screen, onEvent: (LifecycleEffectOnceScope) -> Unit) {
    DisposableEffect(screen.key) {
        val scope = LifecycleEffectOnceScope(screen.key, 0)
        onEvent(scope)
        onDispose { scope.onDispose?.invoke() }
    }
}
