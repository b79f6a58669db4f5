// Compiled (R8) and fake names in package app.image.cache (Coil disk cache), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package app.image.cache

/** DiskCache.Builder (directory = directory(path)) */
typealias DiskCacheBuilder = coil3.disk.DiskCache.Builder
