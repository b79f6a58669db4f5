@file:Suppress("PackageDirectoryMismatch")

package app.files

import okio.FileSystem
import okio.Path

/** File-system locations the image loader's default disk cache uses. */
object FilePaths {
    /** The system temporary directory. */
    val temporaryDirectory: Path get() = FileSystem.SYSTEM_TEMPORARY_DIRECTORY
}
