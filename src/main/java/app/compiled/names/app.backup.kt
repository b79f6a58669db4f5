@file:Suppress("PackageDirectoryMismatch")

package app.backup

/** The Drive backup, under the name the plan screen's view model takes it by. */
typealias BackupRepository = app.repository.BackupRepository
