package app.ui

import android.net.Uri
import app.audio.AudioPlayer
import audio.PlayAudioTask
import model.MediaFile
import app.model.MediaType
import util.AnalyticsUtils

/**
 * One class holds two callbacks, chosen by kind. 0 handles a recording result, and any other value
 * plays a media file.
 */
class NoteAudioCallback(
    kind: Int,
    first: Any?,
    second: Any?
) : W9.e_2 {
    @JvmField val kind: Int = kind
    @JvmField val first: Any? = first
    @JvmField val second: Any? = second

    override fun invoke(firstArg: Any?, secondArg: Any?): Any? {
        when (kind) {
            0 -> {
                val transcript = firstArg as String
                val uri = secondArg as Uri
                val uris = K9.q_2.h(uri)
                val type = MediaType.AUDIO
                (first as W9.e_2).invoke(uris, type)
                // The audio URI is always delivered. The transcript is forwarded only when it is
                // non-empty.
                if (transcript.length > 0) {
                    (second as W9.c_2).invoke(transcript)
                }
                return J9.z_2.a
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
                    previousJob.a(null)
                }
                val task = PlayAudioTask(player, path, position, media.duration, null)
                player.playJob = ga.D_2.y(player.scope, player.dispatcher, null, task, 2)
                // This branch always logs play as true.
                val params = arrayOfNulls<J9.i_2>(1)
                val play = true
                params[0] = J9.i_2("play", play)
                AnalyticsUtils.logEvent(second as q7.c_2, "note_audio_play_toggle", *params)
                return J9.z_2.a
            }
        }
    }
}
