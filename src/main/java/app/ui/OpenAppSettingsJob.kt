/*
 * Shows a long snackbar saying that permissions must be granted in settings and, if the user taps
 * its action, launches the system application-details settings page for this app's package.
 */
package app.ui

import app.R
import app.ads.base.AppFlags
import androidx.activity.result.ActivityResultLauncher
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult

class OpenAppSettingsJob(
    private val state: SnackbarHostState,
    private val context: Context,
    private val settingsLauncher: ActivityResultLauncher<Intent>

) {

    suspend fun run() {
        val result = state.showSnackbar (
            message = context.getString(R.string.permissions_open_settings_message),
            actionLabel = context.getString(R.string.settings),
            duration = SnackbarDuration.Long
        )

        // Dismissal or timeout returns without launching anything; the flag below is set only
        // after a tap, even when the launch threw and the exception was only printed.
        if (result == SnackbarResult.ActionPerformed) {
            val packageName = context.packageName

            try {
                val intent = Intent(
                    "android.settings.APPLICATION_DETAILS_SETTINGS"
                ).apply {
                    data = Uri.parse("package:$packageName")
                }

                settingsLauncher.launch(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            AppFlags.isDialogShowing = true
        }
    }

}
