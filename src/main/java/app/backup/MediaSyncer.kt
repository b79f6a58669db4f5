/*
 * Runs as a suspend function over a scope. It starts syncBackup on the IO dispatcher in
 * externalScope, then starts a sync through scheduleBackup if backup is enabled, and then
 * refreshes all widgets. Both calls cast backupRepository to BackupManager.
 */
package app.backup

import app.repository.BackupRepository
import app.widget2.WidgetUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MediaSyncer(private val owner: NoteActions) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(owner) {
            with(backupRepository as BackupManager) {
                // Fire-and-forget: invoke continues without waiting for syncBackup to finish.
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
