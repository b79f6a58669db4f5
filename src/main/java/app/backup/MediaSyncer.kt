package app.backup

import app.widget2.WidgetUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MediaSyncer(private val owner: NoteActions) {
    suspend fun sync() {
        with(owner) {
            with(backupRepository as BackupManager) {
                // The backup sync is launched without waiting. Scheduling, when active, and widget
                // refresh proceed immediately.
                scope.launch(Dispatchers.IO) {
                    syncBackup()
                }
            }
            if (active) {
                scheduleBackup(backupRepository)
            }
            WidgetUtils.refreshAllWidgets(context)
        }
    }
}
