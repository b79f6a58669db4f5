/*
 * Holds backup sync settings: last sync instant, auto-sync flag, backup network, and whether
 * content changed since.
 */
package app.model

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

data class BackupPreference(
    val syncTime: Instant,
    val autoSyncEnable: Boolean,
    val backupOver: BackupNetwork,
    val hasContentChange: Boolean
) {
    companion object {
        /**
         * Built once when the companion loads, so syncTime is that moment, not the time of each
         * access.
         */
        val DEFAULT = BackupPreference(
            syncTime = Clock.System.now(),
            autoSyncEnable = true,
            backupOver = BackupNetwork.WIFI,
            hasContentChange = false
        )
    }
}
