package app.media

import analytics.AnalyticsEvent
import analytics.AnalyticsHelper
import androidx.compose.runtime.staticCompositionLocalOf
import app.audio.AudioPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The screen's audio playback: stops when the screen stops; its events go to [analytics].
 */
class MediaController(val player: AudioPlayer, private val analytics: AnalyticsHelper?) : AnalyticsHelper {
    fun stop() = player.reset()

    override fun logEvent(event: AnalyticsEvent) {
        analytics?.logEvent(event)
    }
}

val LocalMediaController = staticCompositionLocalOf {
    MediaController(AudioPlayer(CoroutineScope(SupervisorJob() + Dispatchers.Main)), null)
}
