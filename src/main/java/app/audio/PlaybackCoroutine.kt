package app.audio

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun playbackCoroutine(
    scope: CoroutineScope,
    player: AudioPlayer,
    path: String,
    startPosition: Int?,
    duration: Long
) {
    // The completion listener sets completed, which stops the loop. prepared is set once the
    // player is prepared, and from then on position is read from the player.
    val completed = Ref.BooleanRef()
    val prepared = Ref.BooleanRef()

    // Failures are printed and swallowed, so the caller never sees them.
    try {
        fun getState(): PlaybackState? {
            return player.getState()
        }

        fun setState(state: PlaybackState?) {
            player.setState(state)
        }

        player.reset()
        player.player.setDataSource(path)
        // A start within the last second, requested or saved, restarts at 0. For example, duration
        // 30000 with start 29500 gives 0. Without a request, the saved position is reused only for
        // the same path.
        val startPosition = (startPosition ?: player.getState()?.takeIf { path == getState()?.path }?.position ?: 0)
            .let { if (it >= duration - 1_000L) 0 else it }
        player.player.setOnPreparedListener(
            PreparedListener(
                prepared = prepared,
                scope = scope,
                player = player,
                startPosition = startPosition
            )
        )
        player.player.setOnCompletionListener(
            CompletionListener(
                completed = completed,
                player = player,
                duration = duration
            )
        )
        player.player.prepare()
        // isPlaying must be true here, or the loop below never runs.
        setState(
            PlaybackState(
                path = path,
                position = startPosition,
                duration = duration,
                isPlaying = true
            )
        )
        try {
            // The loop stops on cancellation, on completion, or once isPlaying is cleared
            // elsewhere. It polls every 50 ms.
            while ((scope.isActive && !completed.element) &&
                (getState()?.isPlaying == true)
            ) {
                val position = if (prepared.element) {
                    player.player.currentPosition
                } else {
                    getState()?.position ?: 0
                }
                // This takes the same monitor as AudioPlayer.reset.
                synchronized(player) {
                    setState(
                        PlaybackState(
                            path = path,
                            position = position,
                            duration = duration,
                            isPlaying = true
                        )
                    )
                }
                delay(50L)
            }
        } catch (e: CancellationException) {
            // reset stops the player and keeps the state, no longer playing.
            player.reset()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
