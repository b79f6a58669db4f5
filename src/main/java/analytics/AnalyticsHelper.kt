package analytics

import android.os.Bundle
import androidx.compose.runtime.staticCompositionLocalOf
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs app events; the app's one analytics entry point. */
interface AnalyticsHelper {
    fun logEvent(event: AnalyticsEvent)
}

data class AnalyticsEvent(val name: String, val extras: List<AnalyticsParam> = emptyList())

data class AnalyticsParam(val key: String, val value: String)

/** Sends each event to Firebase Analytics, its params as string values. */
class FirebaseAnalyticsHelper(private val firebaseAnalytics: FirebaseAnalytics) : AnalyticsHelper {
    override fun logEvent(event: AnalyticsEvent) {
        val params = Bundle()
        for (param in event.extras) params.putString(param.key, param.value)
        firebaseAnalytics.logEvent(event.name, params)
    }
}

val LocalAnalyticsHelper = staticCompositionLocalOf<AnalyticsHelper> { error("No AnalyticsHelper provided") }
