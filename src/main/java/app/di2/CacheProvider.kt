package app.di2

import android.content.Context
import com.lanvavia.notes.NoteApp
import wa.n_2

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
            // Id 0 builds the memory cache, and every other id builds the disk cache.
            MEMORY_CACHE -> {
                val builder = j7.c_2(2, false)
                builder.v(0.25, context)
                builder.g()
            }
            else -> {
                val builder = B3.a()
                // The disk cache lives under the app's cacheDir, which Android may clear when
                // storage runs low.
                builder.a = n_2.b(context.cacheDir.resolve("image_cache"))
                builder.c = 0.02
                builder.a()
            }
        }
    }

    private companion object {
        const val MEMORY_CACHE: Int = 0
    }
}
