/*
 * Holds one MediaPlayer and the current PlaybackState, kept in Compose observable state so UI
 * reads follow every change. Playback code reads and writes that state through getState and
 * setState. reset pauses and resets the player but keeps the loaded path and position, only
 * clearing isPlaying. isPlaying and progressOf answer per-path queries against that single state.
 */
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
    val dispatcher = kotlinx.coroutines.Dispatchers.Main
    var playJob: Job?
        get() = job
        set(value) {
            job = value
        }

    fun getState(): PlaybackState? {
        return state.value
    }

    fun setState(state: PlaybackState?) {
        this.state.value = state
    }

    fun reset() {
        if (player.isPlaying) {
            runCatching {
                player.pause()
            }
        }
        runCatching {
            player.reset()
        }
        // Locks the same monitor that the playback loop holds while it writes state, so a loop
        // write cannot land between this read and write; a null state stays null.
        synchronized(this) {
            setState(getState()?.copy(isPlaying = false))
        }
    }

    /** Whether [path] is the file now playing. */
    fun isPlaying(path: String): Boolean = getState()?.let { it.path == path && it.isPlaying } == true

    /** Playback position of [path] in milliseconds; 0 when another file is loaded. */
    fun progressOf(path: String): Int = getState()?.takeIf { it.path == path }?.position ?: 0
}
