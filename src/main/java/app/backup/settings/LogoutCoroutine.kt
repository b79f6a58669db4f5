/*
 * Signs the user out of backup and removes backup data, but only when the backup manager reports
 * that synced data has been uploaded. The removal is launched on the manager's own scope on the IO
 * dispatcher. The toast and the "logout" analytics event follow immediately, without waiting for
 * the removal to finish.
 */
package app.backup.settings

import android.content.Context
import com.lanvavia.notes.R
import analytics.AnalyticsHelper
import app.ads.base.logEvent
import app.backup.BackupManager
import app.backup.BackupManager as BackupRepository
import app.drive.SignInManager as MediaRepository
import app.ads.base.showToastRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LogoutCoroutine(
    private val mediaRepository: MediaRepository,
    private val viewModel: SettingsViewModel,
    private val context: Context,
    private val analyticsHelper: AnalyticsHelper,
) {
    suspend operator fun invoke(scope: CoroutineScope,) {
        // If the data has not been uploaded, nothing happens: no sign-out, no toast and no event.
        if ((viewModel.backupRepository as BackupManager).isBackupDataSyncedUploaded()) {
            val backupRepository = viewModel.backupRepository as BackupRepository
            // Runs on the repository's own scope, not on the caller's
            backupRepository.scope.launch(Dispatchers.IO) {
                backupRepository.signOutAndRemoveData()
            }
            context.showToastRes(R.string.backup_disconnected)
            analyticsHelper.logEvent("logout")
        }
    }
}
