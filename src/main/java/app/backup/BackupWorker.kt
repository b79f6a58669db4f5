package app.backup

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.di2.ManualDependencyContainer

/**
 * The periodic auto backup that BackupManager schedules with WorkManager on the chosen network: it
 * starts the backup engine's sync, which runs as the auto backup settings allow.
 */
class BackupWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        scheduleBackup(ManualDependencyContainer.from(applicationContext).backupRepositoryProvider.get())
        return Result.success()
    }
}
