/*
 * The recording sheet's content and its record-button icon. RecordingPanelHolder hands the
 * recorder, sheet toggle and elapsed-time state to recordingSheetContent and applies the block it
 * returns to this column scope. It wraps onRecordingFinish so that the callback gets the saved
 * file's path, and only when the finished result is a java.io.File. RecordingButtonIcon swaps the
 * microphone for a spinner while a recording is being saved.
 */
package app.backup2

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.audio.AudioRecorder
import app.audio.RecordingState
import app.audio.RecordingStateSaving
import app.mail.ToggleState
import app.ui.accent.LocalAccentColors

/** The recording sheet's content: the recording panel on [recorder] (recordingSheetContent). */
@Suppress("UNCHECKED_CAST")
@Composable
fun ColumnScope.RecordingPanelHolder(
    recorder: AudioRecorder,
    context: Context,
    sheetState: ToggleState,
    onRecordingFinish: (String) -> Unit,
    elapsedMillis: MutableLongState,
) = recordingSheetContent(recorder, context, sheetState, { file -> (file as? java.io.File)?.let { onRecordingFinish(it.path) } }, elapsedMillis)(this)

/** The icon of the record button: a spinner while the recording is saved, else the microphone. */
@Composable
fun RecordingButtonIcon(state: RecordingState) {
    // The colour is read once and shared by both branches, so the spinner and the icon match.
    val color = LocalAccentColors.current.onPrimary
    // Only the saving state shows the spinner; every other recording state shows the microphone.
    if (state == RecordingStateSaving) {
        // Both branches use 32 dp, so the button keeps its size when the icon swaps.
        CircularProgressIndicator(Modifier.size(32.dp), color = color)
    } else {
        Icon(Icons.Default.Mic, null, Modifier.size(32.dp), tint = color)
    }
}
