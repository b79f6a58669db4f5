/*
 * Builds one of three lifecycle observers from an integer kind and two untyped arguments, which
 * are cast to the chosen observer's types. One observer refreshes a permission status when a
 * chosen event arrives. Another wires a back-invoked dispatcher into an activity at creation. The
 * third pauses, resumes and stops an audio recorder along with the lifecycle, and keeps a boolean
 * state that is set on pause and read on resume.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package app.permission

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.MutableState
import app.activity.BackDispatcher
import app.activity.BackInvokedDispatcherProvider
import app.audio.AudioRecorder
import app.audio.AudioRecorderState
import app.activity.activate
import app.activity.activationState
import app.activity.backInvokedDispatcher
import app.compiled.names.*
import app.compiled.names.CompiledPermissionStatus as DefaultColors
import com.google.accompanist.permissions.MutablePermissionState as PermissionState

/**
 * Creates a [LifecycleEventObserver] whose behavior is chosen by [kind].
 *  - [kind] == 0 -> [PermissionLifecycleObserverClass]
 *  - [kind] == 1 -> [BackDispatcherClass]
 *  - otherwise   -> [RecorderClass]
 */
fun SwitchingLifecycleObserver(kind: Int, prop1: Any, prop2: Any): LifecycleEventObserver {
    return when (kind) {
        0 -> PermissionLifecycleObserverClass(
            lifecycleEvent = prop1 as Lifecycle.Event,
            container = prop2 as PermissionState
        )

        1 -> BackDispatcherClass(
            dispatcher = prop1 as BackDispatcher,
            activity = prop2 as d.l
        )

        else -> RecorderClass(
            recorder = prop1 as AudioRecorder,
            paused = prop2 as MutableState<Boolean>
        )
    }
}

private class PermissionLifecycleObserverClass(
    private val lifecycleEvent: Lifecycle.Event,
    private val container: PermissionState
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Events other than the one fixed at construction are ignored, and a status already equal
        // to granted is left alone.
        if (event == lifecycleEvent && container.status != DefaultColors.granted) {
            // Only check if the state is not granted
            container.statusState.value =
                container.computeStatus()
        }
    }
}

private class BackDispatcherClass(
    private val dispatcher: BackDispatcher,
    private val activity: d.l
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            // This runs on ON_CREATE only: the activity's dispatcher is stored first, and
            // activation then runs with the dispatcher's current activation state.
            dispatcher.backInvokedDispatcher = BackInvokedDispatcherProvider.dispatcherOf(activity)
            dispatcher.activate(dispatcher.activationState)
        }
    }
}

private class RecorderClass(
    private val recorder: AudioRecorder,
    private val paused: MutableState<Boolean>
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Any exception from the recorder is swallowed. Because paused is written before pause()
        // runs, it keeps its new value even if pause() throws.
        try {
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    // A Recording state gives true, so the next ON_RESUME restarts the recorder;
                    // Paused or Idle gives false, so resume does nothing.
                    paused.value = recorder.state is AudioRecorderState.Recording
                    if (recorder.recorder != null && recorder.state != AudioRecorderState.Idle) {
                        recorder.recorder?.pause()
                        recorder.state = AudioRecorderState.Paused
                    }
                }

                Lifecycle.Event.ON_RESUME -> {
                    if (paused.value) recorder.start()
                }

                Lifecycle.Event.ON_DESTROY -> recorder.stop()
                else -> {}
            }
        } catch (_: Exception) {
        }
    }

}
