/*
 * Gives composables two helpers bound to the current context: a share action that sends the app's
 * store link through a chooser, and the installed version name read from the package manager.
 */
package app.ui

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext

/** App-wide actions the settings offer. */
class AppActions(private val context: Context) {
    /** Shares the app's store link through the system share sheet. */
    fun shareApp() {
        val link = "https://play.google.com/store/apps/details?id=${context.packageName}"
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        // NEW_TASK is added because the context need not be an activity, and starting an activity
        // from a non-activity context without it throws.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** What the app says about itself. */
class AppInfo(val versionName: String)

object LocalAppActions {
    val current: AppActions
        @Composable @ReadOnlyComposable get() = AppActions(LocalContext.current)
}

object LocalAppInfo {
    val current: AppInfo
        @Composable @ReadOnlyComposable get() {
            val context = LocalContext.current
            // versionName may be null in PackageInfo, so the fallback keeps AppInfo non-null.
            return AppInfo(context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "")
        }
}
