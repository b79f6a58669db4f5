package app.backup2

import androidx.compose.runtime.MutableIntState
import app.audio.AudioRecorder
import app.audio.AudioRecorderState.Recording as DriveProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Starts the recorder and adds a second to the counter for every second it stays in that state.
internal suspend fun CoroutineScope.periodicRefreshTask(
    enabled: Boolean,
    refreshable: AudioRecorder,
    scope: MutableIntState,
) {
    if (!enabled) return
    // A failing start is swallowed and the loop still runs.
    runCatching { refreshable.start() }
    // Never ends on its own. Cancelling the coroutine stops it at delay.
    while (true) {
        delay(1000)
        if (refreshable.state is DriveProvider) {
            // The counter is in milliseconds.
            scope.intValue += 1000
        }
    }
}
