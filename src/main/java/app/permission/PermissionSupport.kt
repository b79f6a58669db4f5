package app.permission

import com.google.accompanist.permissions.ExperimentalPermissionsApi

/** The permission states the editor's actions compare against. */
@OptIn(ExperimentalPermissionsApi::class)
object PermissionStatus {
    val GRANTED: com.google.accompanist.permissions.PermissionStatus = com.google.accompanist.permissions.PermissionStatus.Granted
}

/** Asks the system for the permission (the request dialog). */
@OptIn(ExperimentalPermissionsApi::class)
fun com.google.accompanist.permissions.PermissionState.launchRequest() = launchPermissionRequest()
