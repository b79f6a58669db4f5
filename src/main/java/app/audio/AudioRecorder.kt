/*
 * Records microphone audio into a time-named .m4a file under the app's files directory and exposes
 * the recorder status (Idle, Recording, Paused) and a save status as Compose state. start(context)
 * is the toggle entry point: it pauses when recording, resumes when paused, and otherwise calls
 * start(), which builds and prepares a MediaRecorder on first use. elapsedMillis counts recorded
 * time from the milliseconds banked at each pause plus the current stretch. stop(context) and
 * cancel end a session and both clear the banked time; cancel also deletes the file.
 */
package app.audio

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import android.os.SystemClock
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import androidx.compose.runtime.mutableStateOf
import java.io.File

class AudioRecorder(private val context: Context) {

    var recorder: MediaRecorder? = null
    var outputFile: File? = null

    // Estado reactivo
    private val recorderState = mutableStateOf<AudioRecorderState>(AudioRecorderState.Idle)

    fun start() {
        if (recorder == null) {
            // Each newly built recorder gets a new file named by the current time, so a start
            // after stop or release never appends to the previous file.
            outputFile = File(context.filesDir, "tmp/audio_${System.currentTimeMillis()}.m4a")
            // API 31 and later use the context constructor; older versions use the no-argument
            // one.
            recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MediaRecorder(context)
            } else {
                MediaRecorder()
            }.apply {
                // If any setup step or prepare throws, the recorder is released and the exception
                // rethrown. The assignment never completes, so recorder stays null while
                // outputFile keeps the new path.
                try {
                    setAudioSource(MediaRecorder.AudioSource.MIC)
                    setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                    setOutputFile(outputFile!!.absolutePath)
                    setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                    prepare()
                } catch (e: Exception) {
                    release()
                    throw e
                }
            }
            recorder?.start()
        } else {
            if (getState() == AudioRecorderState.Idle) {
                recorder?.start()
            } else {
                recorder?.resume()
            }
        }
        // Reached only when no start or resume call threw, so a failure leaves the previous state
        // in place.
        state = AudioRecorderState.Recording
    }

    fun getState(): AudioRecorderState = state

    fun stop() {
        // The finally block releases and returns to Idle even when stop throws; that exception
        // still propagates to the caller.
        try {
            recorder?.stop()
        } finally {
            recorder?.release()
            recorder = null
            state = AudioRecorderState.Idle
        }
    }

    val mediaRecorder: MediaRecorder? get() = recorder

    /** Frees the recorder; the next start records into a new file. */
    fun release() {
        recorder?.release()
        recorder = null
        state = AudioRecorderState.Idle
    }

    /**
     * The getter's JVM name is changed because the default name would clash with the getState()
     * function.
     */
    var state: AudioRecorderState
        @JvmName("recorderState") get() = recorderState.value
        set(value) {
            recorderState.value = value
        }

    private val saveState = mutableStateOf<RecordingState>(RecordingStateIdle)
    /**
     * startedAt is the elapsedRealtime at which the current recording stretch began;
     * recordedBefore holds the milliseconds banked from earlier stretches.
     */
    private var startedAt = 0L
    private var recordedBefore = 0L

    /** Save status of the current recording. */
    fun recordingState(): RecordingState = saveState.value

    /** Milliseconds recorded so far, ticking while recording. */
    val elapsedMillis: Flow<Long> = flow {
        while (true) {
            // For example, with 3000 banked, a start at 10000 and the clock at 12500, this emits
            // 5500; while paused it emits 3000. The loop only ends when the collector is
            // cancelled.
            emit(if (state == AudioRecorderState.Recording) recordedBefore + (SystemClock.elapsedRealtime() - startedAt) else recordedBefore)
            delay(200)
        }
    }

    /** Starts, pauses while recording, or resumes after a pause; a failure shows in [recordingState]. */
    fun start(context: Context) {
        try {
            // Creates the tmp directory before a first recording; mkdirs never returns null, so
            // the fallback runs only when outputFile or its parent is null.
            outputFile?.parentFile?.mkdirs() ?: File(context.filesDir, "tmp").mkdirs()
            if (state == AudioRecorderState.Recording) {
                recorder?.pause()
                // Banks the stretch just ended, then returns early so startedAt and the save
                // status are left untouched.
                recordedBefore += SystemClock.elapsedRealtime() - startedAt
                state = AudioRecorderState.Paused
                return
            }
            if (state == AudioRecorderState.Paused) {
                recorder?.resume()
                state = AudioRecorderState.Recording
            } else {
                start()
            }
            // Both resume and a fresh start begin a new stretch from now.
            startedAt = SystemClock.elapsedRealtime()
            saveState.value = RecordingStateIdle
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure sets the error status, and the recorder state stays as it was before the
            // call.
            saveState.value = RecordingStateError
        }
    }

    /** Stops and drops the recording. */
    fun cancel() {
        // Stopping may fail, so it is wrapped. release then frees the recorder and sets Idle, so
        // elapsedMillis falls back to the zeroed banked time.
        runCatching { recorder?.stop() }
        release()
        outputFile?.delete()
        recordedBefore = 0L
    }

    /** Stops and returns the finished file. */
    fun stop(context: Context): File? {
        // The status becomes Saving first. If stop throws, it changes to Error; otherwise it stays
        // Saving. The file is returned in both cases, and stop has already released the recorder.
        saveState.value = RecordingStateSaving
        val file = outputFile
        runCatching { stop() }.onFailure { saveState.value = RecordingStateError }
        recordedBefore = 0L
        return file
    }
}
