/*
 * Lazily fetches FirebaseAnalytics for the default FirebaseApp's context and caches it, using
 * double-checked locking on lock.
 */
package analytics

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsHolder {
    @Volatile
    @JvmField
    var analytics: FirebaseAnalytics? = null

    @JvmField
    val lock = Any()

    fun getAnalytics(): FirebaseAnalytics {
        if(analytics == null) {
            synchronized(lock) {
                if (analytics == null) {
                    analytics = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
                }
            }
        }

        return analytics!!
    }
}
