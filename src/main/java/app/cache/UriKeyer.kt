package app.cache

import android.content.res.Configuration
import collectionutil.CollectionUtils
import filesystem.FsPaths
import imagerequest.ImageOptions
import imagerequest.ImageRequestKeys
import imageuri.ImageUri
import imageuri.ImageUris
import java.io.FileNotFoundException

/** Builds cache keys for image URIs; [kind] selects the keying rule. */
class UriKeyer(val kind: Int) {

    /**
     * Kind 0 keys only android.resource URIs, adding night mode; kind 1 keys local files by
     * last-modified time; any other kind uses the URI's data unchanged.
     */
    fun key(obj: Any, options: ImageOptions): String? = when(kind) {
        0 -> {
            val uri = obj as ImageUri
            if(uri.scheme == "android.resource") {
                // Add the current night mode to the key so that we don't return
                // an incorrect cached drawable.
                val nightMode = options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                "$uri:$nightMode"
            } else {
                null
            }
        }
        // Kind 1 returns null for any scheme other than file and for a missing path; a null scheme
        // passes as a local path.
        1 -> {
            obj as ImageUri
            when {
                (obj.scheme != null && obj.scheme != "file") || obj.path == null -> null

                // Android asset files get no last-modified key.
                obj.scheme == "file" &&
                        CollectionUtils.firstOrNull(ImageUris.pathSegments(obj)) == "android_asset" -> null

                // Local files are keyed with their last modified time when the option asks for it.
                ImageUris.getExtra(options, ImageRequestKeys.addLastModifiedToCacheKey) -> {
                    // A URI that yields no file path gets no key instead of failing.
                    val path = ImageUris.toFilePath(obj)
                    if (path != null) {
                        val file = FsPaths.fromString(path, false)
                        // A missing file throws rather than falling back to an unkeyed entry.
                        val metadata = options.fileSystem.metadataOrNull(file)
                            ?: throw FileNotFoundException("no such file: $file")
                        "$obj-${metadata.lastModifiedMillis}"
                    } else {
                        null
                    }
                }
                else -> null
            }
        }
        else -> (obj as ImageUri).data
    }
}
