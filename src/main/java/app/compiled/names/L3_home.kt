// Compiled (R8) names in package L3 (Coil utilities), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")
@file:OptIn(coil3.annotation.InternalCoilApi::class)

package L3

/** MimeTypeMap's own extension table: a[extension] = its MIME type, or null (coil3.util.MimeTypeMap) */
object k {
    val a = MimeTypes
}

object MimeTypes {
    operator fun get(extension: String): String? = coil3.util.MimeTypeMap.getMimeTypeFromExtension(extension)
}
