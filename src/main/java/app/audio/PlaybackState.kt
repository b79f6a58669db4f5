/*
 * Snapshot of one file's playback; toString labels it Playback rather than with the class name.
 */
package app.audio

data class PlaybackState(
    val path: String,
    val position: Int,
    val duration: Long,
    val isPlaying: Boolean,
) {
    override fun toString(): String {
        return "Playback(path=$path, position=$position, duration=$duration, isPlaying=$isPlaying)"
    }
}
