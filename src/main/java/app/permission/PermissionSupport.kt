@file:OptIn(ExperimentalPermissionsApi::class)

package app.permission

import com.google.accompanist.permissions.ExperimentalPermissionsApi

// The Accompanist permission state and status under the names the editor's actions use.

/** A runtime permission's state (granted or not) with its request launcher. */
typealias PermissionResult = com.google.accompanist.permissions.PermissionState

/** The notification permission the reminder and settings actions ask for. */
typealias PermissionRequest = com.google.accompanist.permissions.PermissionState

/** The permission the top bar's reminder button checks before it offers the dialogs. */
typealias PrintManagerHolder = com.google.accompanist.permissions.PermissionState

/** The permission is granted. */
val PermissionGranted: com.google.accompanist.permissions.PermissionStatus = com.google.accompanist.permissions.PermissionStatus.Granted

/** The permission states the editor's actions compare against. */
object PermissionStatus {
    val GRANTED: com.google.accompanist.permissions.PermissionStatus = com.google.accompanist.permissions.PermissionStatus.Granted
}

/** Asks the system for the permission (the request dialog). */
fun com.google.accompanist.permissions.PermissionState.launchRequest() = launchPermissionRequest()

/** Asks the system for the permission (the request dialog). */
fun com.google.accompanist.permissions.PermissionState.launch() = launchPermissionRequest()
