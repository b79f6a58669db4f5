/*
 * Computes a byte budget as a fraction of the app's memory class, using the large-heap class when
 * the application's large-heap flag is set.
 */
package app.cache2

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo

class MaxCacheSize(
    val fraction: Double,
    val context: Context
) : () -> Long {
    override fun invoke(): Long {
        // Memory class in MB, used when it can't be read from the system
        @Suppress("MagicNumber")
        var memoryCacheSize = 256

        // Any exception while reading the system service leaves the 256 MB fallback in place.
        try {
            val am = context.getSystemService(ActivityManager::class.java)!!
            val isLargeHeap = (context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0
            val memoryClass = if (isLargeHeap) {
                am.largeMemoryClass
            } else {
                am.memoryClass
            }
            memoryCacheSize = memoryClass
        } catch (ex: Exception) {
        }
        // The memory class is in MB, so fraction 0.25 with class 256 gives 0.25*1024*1024*256 =
        // 67,108,864 bytes.
        return (fraction * 1024 * 1024 * memoryCacheSize).toLong()
    }
}
