package app.audio

import android.media.MediaPlayer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class PreparedListener(
    val prepared: Ref.BooleanRef,
    scope: CoroutineScope,
    val player: AudioPlayer,
    val startPosition: Int,
) : MediaPlayer.OnPreparedListener {
    /**
     * prepared is set first. Each step has its own runCatching, so a failed seek still lets start
     * run.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        val player = player
        val position = startPosition
        prepared.element = true
        runCatching {
            player.player.seekTo(position)
        }
        runCatching {
            player.player.start()
        }
    }
}
