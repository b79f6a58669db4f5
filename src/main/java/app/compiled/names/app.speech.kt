@file:Suppress("PackageDirectoryMismatch")

package app.speech

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import app.mail.ToggleState

/** The editor's speech-to-text start (app.ui.launchSpeechRecognition) as the record-button callback passes its states. */
@Suppress("UNCHECKED_CAST")
fun launchSpeechRecognition(launcher: ActivityResultLauncher<Any?>, toggle: ToggleState, state: MutableState<*>, context: Context) =
    app.ui.launchSpeechRecognition(launcher as ActivityResultLauncher<Intent>, toggle, state as MutableState<Boolean>, context)
