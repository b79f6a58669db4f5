/*
 * Tracks one runtime permission for Compose: its status lives in a mutable state filled by
 * computeStatus at construction, and launchRequest hands the permission to a launcher that must be
 * assigned beforehand.
 */
package app.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.activity.result.ActivityLauncher

class PermissionState(
    val permission: String,
    val context: Context,
    val activity: Activity,
) : PermissionStatusHolder {

    var launcher: ActivityLauncher<String>? = null
    val statusState = mutableStateOf(computeStatus())

    override val status: PermissionStatus
        get() = statusState.value

    override fun launchRequest() {
        // Throws if launcher is still null, so it has to be set before any request is made.
        launcher?.launch(permission) ?: throw IllegalStateException(
            "ActivityResultLauncher cannot be null"
        )
    }

    /**
     * A granted permission maps to DefaultColors.granted; otherwise the rationale flag is wrapped
     * in ReviewClickLambda.
     */
    fun computeStatus(): PermissionStatus = if (ContextCompat.checkSelfPermission(
            context,
            permission
        ) ==
        PackageManager.PERMISSION_GRANTED
    ) {
        DefaultColors.granted
    } else {
        ReviewClickLambda(ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
    }
}
