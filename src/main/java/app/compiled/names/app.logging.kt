// The backup's log under the name it writes to (the package also holds the ad logger).
@file:Suppress("PackageDirectoryMismatch")

package app.logging

/** Debug log lines (Timber) */
object Logger {
    fun log(message: String) = timber.log.Timber.d(message)
}
