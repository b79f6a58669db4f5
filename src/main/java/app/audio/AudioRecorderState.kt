package app.audio

/** What the recorder is doing. */
sealed class AudioRecorderState {
    data object Idle : AudioRecorderState()
    data object Recording : AudioRecorderState()
    data object Paused : AudioRecorderState()
}

/** Save status of a recording, shown under the recording panel. */
sealed class RecordingState

data object RecordingStateIdle : RecordingState()

data object RecordingStateSaving : RecordingState()

data object RecordingStateError : RecordingState()
