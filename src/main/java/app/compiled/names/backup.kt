// The Drive backup under the name the launcher activity uses.
@file:Suppress("PackageDirectoryMismatch")

package backup

/** BackupManager */
typealias BackupRepository = app.backup.BackupManager
