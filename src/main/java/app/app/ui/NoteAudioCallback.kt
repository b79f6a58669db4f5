package app.ui

import android.net.Uri
import app.audio.AudioPlayer
import audio.PlayAudioTask
import model.MediaFile
import app.model.MediaType
import analytics.AnalyticsHelper
import app.ads.base.logEvent
import kotlinx.coroutines.launch

/**
 * One class holds two callbacks, chosen by kind. 0 handles a recording result, and any other value
 * plays a media file.
 */
class NoteAudioCallback(
    kind: Int,
    first: Any?,
    second: Any?
) : Function2<Any?, Any?, Any?> {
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
                val media = firstArg as MediaFile
                val position = secondArg as Int
                val player = first as AudioPlayer
                val path = media.path
                val previousJob = player.playJob
                // The earlier job is given a(null) before playJob is overwritten, so its reference
                // is not dropped unhandled.
                if (previousJob != null) {
                    previousJob.cancel(null)
                }
                val task = PlayAudioTask(player, path, position, media.duration, null)
                player.playJob = player.scope.launch(player.dispatcher, block = task)
                // This branch always logs play as true.
                val params = arrayOfNulls<Pair<String, Any?>>(1)
                val play = true
                params[0] = Pair("play", play)
                (second as AnalyticsHelper).logEvent("note_audio_play_toggle", *params.requireNoNulls())
                return Unit
            }
        }
    }
}
