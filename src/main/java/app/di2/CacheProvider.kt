/*
 * Builds one of Coil's two image caches, chosen by the id given at construction: id 0 gives an
 * in-memory cache, and any other id gives a disk cache in an image_cache folder under the app's
 * cache directory.
 */
package app.di2

import android.content.Context
import com.lanvavia.notes.NoteApp
import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import okio.Path.Companion.toOkioPath

/**
 * Builds the image memory cache (id 0) or the image disk cache (any other id).
 */
public class CacheProvider(
    private val app: NoteApp,
    private val id: Int
) : () -> Any {
    override fun invoke(): Any {
        val context: Context = app
        return when (id) {
            MEMORY_CACHE -> {
                val builder = MemoryCache.Builder()
                // Lets the memory cache use up to a quarter of the memory that Coil works out as
                // available to this context.
                builder.maxSizePercent(context, 0.25)
                builder.build()
            }
            else -> {
                val builder = DiskCache.Builder()
                builder.directory(context.cacheDir.resolve("image_cache").toOkioPath())
                // Caps the disk cache at 2% of the space that Coil measures for the cache
                // directory's volume.
                builder.maxSizePercent(0.02)
                builder.build()
            }
        }
    }

    private companion object {
        const val MEMORY_CACHE: Int = 0
    }
}
