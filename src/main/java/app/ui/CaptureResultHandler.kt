/*
 * Turns the result of an external capture activity into one callback call, chosen by mode. Mode 0
 * takes the camera's Boolean success flag, and any other mode takes a speech-recognition
 * ActivityResult. The shared MutableState holds per-capture data: the photo's target uri, or
 * whether to keep the transcript. It is reset once a result is handled.
 */
package app.ui

import android.net.Uri
import android.speech.RecognizerIntent
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import app.model.MediaType
import app.util.LaunchState

internal class CaptureResultHandler(
    private val state: MutableState<Any?>,
    private val callback: (Any?, Any?) -> Unit,
    private val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            // A photo taken with the camera; the state holds its target uri.
            0 -> {
                // On failure the stored uri is left as it is, but isExternalActivityOpen is still
                // cleared below.
                if (value as Boolean) {
                    val uri = state.value as Uri?
                    if (uri != null) {
                        callback(listOf(uri), MediaType.IMAGE)
                    }
                    // Clearing the target uri keeps a later result from reporting the same photo
                    // again.
                    state.value = null
                }
                LaunchState.isExternalActivityOpen = false
            }
            // A voice recording; the state tells whether the transcript is kept.
            else -> {
                val result = value as ActivityResult
                val intent = result.data
                val results = intent?.extras?.getStringArrayList(RecognizerIntent.EXTRA_RESULTS)
                // All recognition alternatives are joined with spaces, so ["hi", "hi there"]
                // becomes "hi hi there".
                val text = results?.joinToString(" ")
                // The result is an empty string when the state is false or when there are no
                // results.
                val transcript = (if (state.value as Boolean) text else null) ?: ""
                // The callback only runs when the result intent carries a data uri, with the
                // transcript first and the uri second.
                intent?.data?.let { callback(transcript, it) }
                state.value = false
            }
        }
    }
}
