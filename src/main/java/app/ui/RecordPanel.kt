package app.ui

import android.Manifest
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LibraryMusic
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.RecordVoiceOver
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import analytics.LocalAnalyticsHelper
import app.R
import app.backup2.RecordingSheet
import app.mail.ToggleState
import app.model.ExportType
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.mohamedrejeb.richeditor.model.RichTextState
import java.io.File

/**
 * The record toolbar's panel ([shown]) and what its buttons start: an audio file picked from the
 * device, a voice recording in the recording sheet, and speech to text with its audio. Each result
 * is an audio item of the note ([onAddAudio]); a recognised text goes into the note. The launchers
 * stay registered while the panel is closed, for the activity it started.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun RecordPanel(
    shown: Boolean,
    viewModel: ViewModelState,
    exportType: ExportType,
    noteContent: RichTextState,
    snackbarHost: SnackbarHostState,
    onAddAudio: (List<Uri>) -> Unit,
    onClose: () -> Unit,
) {
    val context = LocalContext.current
    val analytics = LocalAnalyticsHelper.current
    val scope = rememberCoroutineScope()
    val recordingSheet = remember { ToggleState(false) }
    // Whether the recogniser's text is kept with its audio.
    val withText = remember { mutableStateOf(false) }
    // A text note gets the transcript on a new line at its end, a checklist a new item.
    val onTranscript: (Any?) -> Any? = { text ->
        if (exportType == ExportType.TEXT) {
            noteContent.selection = TextRange(noteContent.annotatedString.text.length)
            noteContent.addTextAtIndex(noteContent.annotatedString.text.length, "\n$text")
        } else {
            viewModel.addChecklistItem(text as String)
        }
    }
    @Suppress("UNCHECKED_CAST")
    val audioCallback = NoteAudioCallback(0, { uris: Any?, _: Any? -> onAddAudio(uris as List<Uri>) }, onTranscript)
    val onAudio: (Any?, Any?) -> Unit = { transcript, uri -> audioCallback(transcript, uri) }
    val fileLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { MediaResultHandler(2, onAudio)(it) }
    @Suppress("UNCHECKED_CAST")
    val speechLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        CaptureResultHandler(withText as MutableState<Any?>, onAudio, 1)(it)
    }
    val settingsLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    val holder = remember { arrayOfNulls<PermissionState>(1) }
    val permission = rememberPermissionState(Manifest.permission.RECORD_AUDIO) { granted ->
        // A refusal the system will not ask again for offers the app's settings.
        val openSettings = !granted && holder[0]?.status?.shouldShowRationale == false
        NoteAttachmentLauncherAction(scope, speechLauncher, recordingSheet, withText, context, snackbarHost, settingsLauncher).invoke(granted, openSettings)
    }
    holder[0] = permission

    RecordingSheet(recordingSheet) { path -> MediaResultHandler(3, onAudio)(File(path)) }
    if (!shown) return
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        LabeledIconButton(
            Icons.Default.LibraryMusic, stringResource(R.string.audio_file),
            remember(analytics) { AttachmentClickAction(onClose, analytics, fileLauncher, context) as () -> Any? },
        )
        LabeledIconButton(
            Icons.Default.Mic, stringResource(R.string.record_audio),
            remember(analytics, permission) { RecordAudioClickAction(onClose, analytics, permission, speechLauncher, recordingSheet, withText, context) },
        )
        LabeledIconButton(
            Icons.Default.RecordVoiceOver, stringResource(R.string.audio_with_text),
            remember(analytics, permission) { RecordAudioClickAction(onClose, analytics, withText, permission, speechLauncher, recordingSheet, context) },
        )
    }
}
