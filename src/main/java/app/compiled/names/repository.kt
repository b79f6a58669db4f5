// Repository names the dependency provider uses (the package also holds app code).
@file:Suppress("PackageDirectoryMismatch")

package repository

/** MediaRepo */
typealias MediaRepository = app.backup.MediaRepo
