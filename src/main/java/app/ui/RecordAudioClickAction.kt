/*
 * Click handler for the record-audio actions, with two variants that share one flow. Each runs the
 * before-click callback, then either starts speech recognition if the microphone permission is
 * granted or launches the permission request, and finally logs an analytics event. Variant 1 also
 * sets the recording flag first and logs a different event name. The variant is fixed at
 * construction and is chosen only by which public constructor is called.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ads.base.logEvent
import analytics.AnalyticsHelper
import app.util.logEvent
import app.permission.launchRequest
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import app.mail.ToggleState
import com.google.accompanist.permissions.PermissionState
import app.permission.PermissionStatus

@OptIn(ExperimentalPermissionsApi::class)
class RecordAudioClickAction private constructor(
    private val variant: Int,
    private val beforeClick: Function0<kotlin.Unit>,
    private val analytics: AnalyticsHelper,
    private val permissionChecker: PermissionState,
    private val launcher: ActivityLauncher,
    private val navigator: ToggleState,
    private val recordingState: MutableState<Boolean>,
    private val context: Context,
) : Function0<kotlin.Unit> {

    /**
     * Chosen when the permission state directly follows the analytics helper, which gives variant
     * 0.
     */
    constructor(
        beforeClick: Function0<kotlin.Unit>,
        analytics: AnalyticsHelper,
        permissionChecker: PermissionState,
        launcher: ActivityLauncher,
        navigator: ToggleState,
        recordingState: MutableState<Boolean>,
        context: Context,
    ) : this(0, beforeClick, analytics, permissionChecker, launcher, navigator, recordingState, context)

    /**
     * Has the same parameter types but puts the recording state before the permission state, and
     * this order is what selects variant 1.
     */
    constructor(
        beforeClick: Function0<kotlin.Unit>,
        analytics: AnalyticsHelper,
        recordingState: MutableState<Boolean>,
        permissionChecker: PermissionState,
        launcher: ActivityLauncher,
        navigator: ToggleState,
        context: Context,
    ) : this(1, beforeClick, analytics, permissionChecker, launcher, navigator, recordingState, context)

    override fun invoke() {
        when (variant) {
            0 -> {
                beforeClick.invoke()
                if (permissionChecker.status == PermissionStatus.GRANTED) {
                    launchSpeechRecognition(
                        launcher,
                        navigator,
                        recordingState,
                        context
                    )
                } else {
                    permissionChecker.launchRequest()
                }
                // The event is logged on both branches, so it counts clicks whether or not
                // recognition started.
                logEvent(analytics, "note_record_audio_click")
            }
            else -> {
                beforeClick.invoke()
                // The flag is set before the permission check, so it is already true even when
                // only the request is launched.
                recordingState.value = true
                if (permissionChecker.status == PermissionStatus.GRANTED) {
                    launchSpeechRecognition(
                        launcher,
                        navigator,
                        recordingState,
                        context
                    )
                } else {
                    permissionChecker.launchRequest()
                }
                logEvent(analytics, "note_audio_with_text_click")
            }
        }
    }
}
