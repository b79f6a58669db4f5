@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_RECEIVER_TYPE")
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package app.compiled.names

import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.MutablePermissionState
import com.google.accompanist.permissions.PermissionStatus

// Accompanist permissions members under the names the compiled-form code spells; the private
// status state and status check are reached by reflection.

/** PermissionStatus's values (granted = PermissionStatus.Granted). */
object CompiledPermissionStatus {
    val granted: PermissionStatus = PermissionStatus.Granted
}

/** MutablePermissionState's status state (its private status delegate). */
@Suppress("UNCHECKED_CAST")
internal val MutablePermissionState.statusState: MutableState<PermissionStatus>
    get() = MutablePermissionState::class.java.getDeclaredField("status\$delegate").also { it.isAccessible = true }.get(this) as MutableState<PermissionStatus>

/** MutablePermissionState.getPermissionStatus (private). */
internal fun MutablePermissionState.computeStatus(): PermissionStatus =
    MutablePermissionState::class.java.getDeclaredMethod("getPermissionStatus").also { it.isAccessible = true }.invoke(this) as PermissionStatus
