package app.backup

import app.repository.BackupRepository
import app.widget2.WidgetUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MediaSyncer(private val owner: NoteActions) {
    suspend fun sync() {
        with(owner) {
            with(backupRepository as BackupManager) {
                // The backup is told of the change without waiting. Scheduling, when enabled, and
                // widget refresh proceed immediately.
                externalScope.launch(Dispatchers.IO) {
                    syncBackup()
                }
            }
            if (isBackupEnabled) {
                scheduleBackup(backupRepository)
            }
            WidgetUtils.refreshAllWidgets(context)
        }
    }
}

/**
 * Starts a backup sync now, if the backup is ready, signed in and online.
 */
fun scheduleBackup(repository: BackupRepository) {
    (repository as BackupManager).startSync(false)
}
