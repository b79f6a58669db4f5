package app.audio

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import androidx.compose.runtime.mutableStateOf
import java.io.File

class AudioRecorder(private val context: Context) {

    private var recorder: MediaRecorder? = null
    var outputFile: File? = null

    // Estado reactivo
    private val state = mutableStateOf<AudioRecorderState>(AudioRecorderState.Idle)

    fun start() {
        if (recorder == null) {
            // Every new recorder writes to a new time-stamped file under filesDir/tmp.
            outputFile = File(context.filesDir, "tmp/audio_${System.currentTimeMillis()}.m4a")
            // From Android S the Context constructor is used. Older versions only offer the
            // no-argument one.
            recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MediaRecorder(context)
            } else {
                MediaRecorder()
            }.apply {
                // The setters follow MediaRecorder's required order: source, then format, then
                // output file and encoder, and prepare last.
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setOutputFile(outputFile!!.absolutePath)
                setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                prepare()
            }
            recorder?.start()
        } else {
            // An existing recorder is started when the state is Idle and resumed otherwise.
            if (getState() == AudioRecorderState.Idle) {
                recorder?.start()
            } else {
                recorder?.resume()
            }
        }
        state.value = AudioRecorderState.Recording
    }

    fun getState(): AudioRecorderState = state.value

    /**
     * The recorder is released and dropped, so the next start creates a new file.
     */
    fun stop() {
        recorder?.stop()
        recorder?.release()
        recorder = null
        state.value = AudioRecorderState.Idle
    }

    val mediaRecorder: MediaRecorder? get() = recorder

    /** Frees the recorder; the next start records into a new file. */
    fun release() {
        recorder?.release()
        recorder = null
        state.value = AudioRecorderState.Idle
    }
}
