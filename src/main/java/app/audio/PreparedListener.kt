package app.audio

import android.media.MediaPlayer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class PreparedListener(
    val completed: Ref.BooleanRef,
    scope: CoroutineScope,
    val player: AudioPlayer,
    val startPosition: Int,
) : MediaPlayer.OnPreparedListener {
    /**
     * completed is set first. Each step has its own runCatching, so a failed seek still lets start
     * run.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        val player = player
        val position = startPosition
        completed.element = true
        runCatching {
            player.player.seekTo(position)
        }
        runCatching {
            player.player.start()
        }
    }
}
