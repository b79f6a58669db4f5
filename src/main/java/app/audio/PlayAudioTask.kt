package app.audio

import kotlinx.coroutines.CoroutineScope

/** Plays [path] from [position] (milliseconds), updating the player's state until it ends. */
class PlayAudioTask(
    private val player: AudioPlayer,
    private val path: String,
    private val position: Int?,
    private val duration: Long,
    private val unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = playbackCoroutine(scope, player, path, position, duration)
}
