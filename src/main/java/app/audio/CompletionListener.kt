/*
 * On playback completion, sets the shared completed flag that ends the polling loop, snaps the
 * stored position to the full duration when it was within the last second, then resets the player,
 * which leaves isPlaying false.
 */
package app.audio

import android.media.MediaPlayer
import kotlin.jvm.internal.Ref

class CompletionListener(
    val completed: Ref.BooleanRef,
    val player: AudioPlayer,
    val duration: Long,
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        completed.element = true
        player.apply {
            val state = getState()
            if (state != null) {
                val position = state.position.toLong()
                // For example, duration 30000 with position 29200 is stored as 30000, while
                // position 28000 is kept.
                if (position >= duration - 1_000L) {
                    setState(state.copy(position = duration.toInt()))
                }
            }
            reset()
        }
    }
}
