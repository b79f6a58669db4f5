package app.audio

import android.media.MediaPlayer
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.CoroutineScope

class AudioPlayer(scope: CoroutineScope) {
    private val state = mutableStateOf<PlaybackState?>(null)
    val player = MediaPlayer()
    val channel = Channel<Any?>(1)
    var job: Job? = null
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
