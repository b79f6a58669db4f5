package app.ui

import android.net.Uri
import app.audio.AudioPlayer
import analytics.AnalyticsHelper
import app.ads.base.logEvent
import app.audio.playbackCoroutine
import app.model.Media
import app.model.MediaType
import kotlinx.coroutines.launch

/**
 * One class holds two callbacks, chosen by kind. 0 handles a recording result, and any other value
 * plays a media file.
 */
class NoteAudioCallback(
    kind: Int,
    first: Any?,
    second: Any?
) : (Any?, Any?) -> Any? {
    @JvmField val kind: Int = kind
    @JvmField val first: Any? = first
    @JvmField val second: Any? = second

    override fun invoke(firstArg: Any?, secondArg: Any?): Any? {
        when (kind) {
            0 -> {
                val transcript = firstArg as String
                val uri = secondArg as Uri
                val uris = listOf(uri)
                val type = MediaType.AUDIO
                (first as (Any?, Any?) -> Any?).invoke(uris, type)
                // The audio URI is always delivered. The transcript is forwarded only when it is
                // non-empty.
                if (transcript.length > 0) {
                    (second as (Any?) -> Any?).invoke(transcript)
                }
                return Unit
            }
            else -> {
                val media = firstArg as Media
                val position = secondArg as Int
                val player = first as AudioPlayer
                val path = media.path
                val previousJob = player.job
                // The earlier job is cancelled before job is overwritten, so two playbacks never
                // run at once.
                if (previousJob != null) {
                    previousJob.cancel(null)
                }
                player.job = player.scope.launch { playbackCoroutine(this, player, path, position, media.duration) }
                // This branch always logs play as true.
                val play = true
                (second as AnalyticsHelper).logEvent("note_audio_play_toggle", Pair("play", play))
                return Unit
            }
        }
    }
}
