package app.audio

import android.media.MediaPlayer
import androidx.compose.runtime.mutableStateOf
import ga.u0_2
import kotlinx.coroutines.CoroutineScope

class AudioPlayer(scope: CoroutineScope) {
    private val state = mutableStateOf<PlaybackState?>(null)
    val player = MediaPlayer()
    val channel = la.n_2.a.O(1, null)
    var job: u0_2? = null
    val scope: CoroutineScope = scope

    fun getState(): PlaybackState? {
        return state.value
    }

    fun setState(state: PlaybackState?) {
        this.state.value = state
    }

    /**
     * pause is tried only while playing. Each call is wrapped in runCatching, so a failure still
     * lets isPlaying be cleared.
     */
    fun reset() {
        if (player.isPlaying) {
            runCatching {
                player.pause()
            }
        }
        runCatching {
            player.reset()
        }
        // A null state stays null, because copy runs only on an existing state.
        synchronized(this) {
            setState(getState()?.copy(isPlaying = false))
        }
    }
}
