// The Drive backup under the name the launcher activity uses.
@file:Suppress("PackageDirectoryMismatch")

package data

/** BackupManager (scheduleBackup(force) = startSync) */
typealias DefaultBackupRepository = app.backup.BackupManager

fun app.backup.BackupManager.scheduleBackup(force: Boolean) = startSync(force)
