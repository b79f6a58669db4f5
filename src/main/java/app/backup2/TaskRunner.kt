/*
 * Runs one of many small actions, chosen by an integer selector, on two captured values that each
 * branch casts to the types it needs. The actions include toggling audio recording, stopping
 * playback, popping navigation screens, resetting Compose state, asking for exact-alarm
 * permission, launching a billing flow, building serial descriptors and finishing a drag gesture.
 * Branches 20–23, 25 and the fallback return a value, and every other branch returns Unit. The
 * selector and the captured values must agree, because a mismatch only fails when invoke casts
 * them.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.backup2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ads.base.AppFlags
import app.ui.ContextUtils
import app.ads.base.CoroutineContextUtils
import app.ads.base.MapUtil
import app.R
import app.ui.RouteHelpers
import app.ads.base.popScreenIfMatches
import analytics.AnalyticsHelper
import app.audio.AudioPlayer
import app.audio.AudioRecorder
import app.audio.AudioRecorderState.Idle as IdleState
import app.audio.AudioRecorderState.Paused as PausedState
import app.audio.AudioRecorderState.Recording as RecordingState
import androidx.activity.result.ActivityResultLauncher
import cafe.adriel.voyager.navigator.Navigator
import app.billing3.BillingFlowHolder
import app.mail.ToggleState
import app.model.NoteTask
import app.notes.calendar.ScrollToTop
import app.notes.voyager.CallbackDispatcher
import app.pattern.VerifyPasswordScreen
import app.preferences.StringPrefUpdate
import app.ui.NoteDialogState
import app.ui.NoteScreen2
import app.widget.WidgetsEntry
import biometric.AuthStateHolder
import com.android.billingclient.api.BillingFlowParams
import email.EmailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.compiled.names.*

/**
 * Runs one of several small callbacks, picked by [selector], on the two captured values.
 */
class TaskRunner(
    val selector: Int,
    val captureA: Any?,
    val captureB: Any?
) : Function0<Any> {

    // Takes the captured values in reverse order.
    constructor(
        selector: Int,
        captureB: Any?,
        captureA: Any?,
        @Suppress("UNUSED_PARAMETER") reversed: Boolean
    ) : this(selector, captureA, captureB)

    // Creates a selector-22 runner named "kotlin.Unit" with the given object as captureB, so
    // invoke returns the descriptor built in branch 22.
    constructor(serializer: ua.s_2) : this(22, "kotlin.Unit", serializer)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        // Each branch reads only captureA and captureB, so the same instance can be invoked
        // repeatedly.
        when (selector) {
            0 -> {
                val recorder = captureA as AudioRecorder
                val context = captureB as Context
                try {
                    // Recording pauses the underlying recorder and sets the state to Paused. Any
                    // other state calls start, which resumes or begins recording.
                    if (recorder.state is RecordingState) {
                        if (recorder.recorder != null && recorder.state != IdleState) {
                            recorder.recorder?.pause()
                            recorder.state = PausedState
                        }
                    } else {
                        recorder.start()
                    }
                } catch (e: Exception) {
                    // Any exception from pausing or starting is swallowed and shows a failure
                    // toast instead.
                    ContextUtils.showToastRes(context, R.string.toast_voice_option_answer_failed)
                }
            }

            1 -> {
                val recorder = captureA as AudioRecorder
                val toggleState = captureB as ToggleState
                try {
                    // Logs a failure to stop without rethrowing it, so the toggle below is
                    // switched off even when stopping fails.
                    recorder.stop()
                } catch (e: Throwable) {
                    timber.log.Timber.e(e)
                }
                toggleState.setState(false)
            }

            // The fallback callback runs only when tryAuthenticate returns false.
            2 -> if (!(captureA as AuthStateHolder).tryAuthenticate()) {
                (captureB as Function0<*>).invoke()
            }

            // Applies the captured function to captureB, as branches 6, 9, 17 and 18 also do.
            3 -> (captureA as (Any?) -> Any?).invoke(captureB)
            4 -> {
                val viewModel = captureA as EmailViewModel
                // Issues the preference update before popping, so it is sent while this screen is
                // still on the stack.
                viewModel.prefDataSource.updatePreferences(StringPrefUpdate("", 0))
                (captureB as Navigator).pop()
            }

            // Starts ScrollToTop in the given scope and returns without waiting for it.
            5 -> (captureA as CoroutineScope).launch(block = ScrollToTop(captureB as K.k0_2, null))
            6 -> (captureA as (Any?) -> Any?).invoke(captureB)
            7 -> {
                CoroutineContextUtils.printFailure(captureA as t0.A_2)
                (captureB as O0.c1_2?)?.a()
            }

            // Sets the flag to false and the value to null in one call.
            8 -> {
                (captureA as MutableState<Boolean?>).value = false
                (captureB as MutableState<Any?>).value = null
            }

            9 -> (captureA as (Any?) -> Any?).invoke(captureB)

            10 -> {
                val state = captureB as MutableState<NoteDialogState?>
                // An open dialog state is cleared first, and captureA runs only when no dialog
                // state is set.
                if (state.value != null) {
                    state.value = null
                } else {
                    (captureA as Function0<*>).invoke()
                }
            }

            11 -> {
                val launcher = captureA as ActivityResultLauncher<Any?>
                val context = captureB as Context
                // The flag is set before the intent is built, so it stays set even if launching
                // throws.
                AppFlags.exactAlarmRequested = true
                val packageName = context.packageName
                try {
                    // Targets this app both through a "package:<name>" data URI and through
                    // EXTRA_APP_PACKAGE.
                    val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM).apply {
                        data = Uri.parse("package:$packageName")
                        putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                    }
                    launcher.launch(intent)
                } catch (e: Exception) {
                    // Launch failures are printed and not rethrown.
                    e.printStackTrace()
                }
            }

            12 -> {
                val playerKt = captureA as AudioPlayer
                // Resets the player first, then logs note_audio_play_toggle with play set to
                // false.
                playerKt.reset()
                val firebaseAnalytics = captureB as AnalyticsHelper
                RouteHelpers.logEvent(
                    firebaseAnalytics,
                    "note_audio_play_toggle",
                    "play" to false
                )
            }

            13 -> {
                // Passes the original task and a copy with isDone flipped. For example, a task
                // with isDone false is passed with a copy whose isDone is true.
                val noteTask = captureB as NoteTask
                (captureA as (NoteTask, NoteTask) -> Unit).invoke(noteTask, noteTask.copy(isDone = !noteTask.isDone))
            }

            14 -> {
                val context = captureB as Context
                val state = captureA as MutableState<Boolean>
                // Shows the toast only when the state was already false. Either way the state ends
                // false.
                if (!state.value) {
                    ContextUtils.showToastRes(context, R.string.toast_filter_all_inactive)
                }
                state.value = false
            }

            15 -> {
                val screen = captureA as VerifyPasswordScreen
                val navigator = captureB as Navigator
                // Ordinal 0 walks a reversed snapshot of the stack and pops until it has popped
                // the first NoteScreen2. For example, [A, NoteScreen2, B, C] becomes [A], and a
                // stack with no NoteScreen2 is popped entirely. Ordinal 1 pops a single screen.
                when (screen.failedBehaviour.ordinal) {
                    // Pops screens up to and including the first NoteScreen2.
                    0 -> for (item in navigator.items.reversed()) {
                        val shouldStop = item is NoteScreen2
                        navigator.pop()
                        if (shouldStop) break
                    }

                    1 -> navigator.pop()
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            16 -> {
                val billingHolder = captureA as BillingFlowHolder
                val billingManager = billingHolder.manager
                val productDetails = billingManager.productDetails.value
                val activity = captureB as i2.s_2
                // Without product details no flow is launched and only a warning is logged.
                if (productDetails == null) {
                    timber.log.Timber.w("launchFlow, Could not find product details.")
                } else {
                    val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                    // Subscriptions need an offer token, so the first offer's token is used, with
                    // an empty token as the fallback when there is none.
                    if (productDetails.productType == "subs") {
                        paramsBuilder.setOfferToken(
                            productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: ""
                        )
                    }
                    val flowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(listOf(paramsBuilder.build()))
                        .build()
                    val billingClient = billingManager.billingClient
                    // A client that is not ready only produces a warning, and launchBillingFlow is
                    // still called.
                    if (!billingClient.isReady) {
                        val log = timber.log.Timber
                        log.y("BillingManager")
                        log.w("launchBillingFlow: BillingClient is not ready")
                    }
                    // The response code and debug message are logged at debug level rather than
                    // acted on.
                    val billingResult = billingClient.launchBillingFlow(activity, flowParams)
                    val responseCode = billingResult.responseCode
                    val debugMessage = billingResult.debugMessage
                    val log = timber.log.Timber
                    log.y("BillingManager")
                    log.d("launchBillingFlow: BillingResponse $responseCode $debugMessage")
                }
            }

            17 -> (captureA as (Any?) -> Any?).invoke(captureB)
            18 -> (captureA as (Any?) -> Any?).invoke(captureB)
            19 -> popScreenIfMatches(captureA as Navigator, captureB as WidgetsEntry)
            // Returns the built descriptor instead of Unit.
            20 -> return MapUtil.buildSerialDescriptor(captureA as String, sa.b_2.b,
                arrayOf(),
                ra.c_2(captureB as ra.d_2, 0)
            )

            21 -> {
                val owner = captureA as ua.o_2
                val name = captureB as String
                val values = owner.a
                val descriptor: ua.D_2 = ua.n_2(name, values.size)
                // Each entry name is written at the index after descriptor.d, with its g slot set
                // to false and its f slot set to null.
                for (enumErase in values) {
                    val enumEntryName = enumErase.name
                    val i = descriptor.d + 1
                    descriptor.d = i
                    val array = descriptor.e
                    array[i] = enumEntryName
                    descriptor.g[i] = false
                    descriptor.f[i] = null
                    // Once the index reaches c - 1, a name-to-index map is built over the whole
                    // array. With X, Y, Z at indices 0–2 it maps X to 0, Y to 1 and Z to 2, and a
                    // repeated name keeps its last index.
                    if (i == descriptor.c - 1) {
                        val hashMap = HashMap<String, Int>()
                        for (i2 in array.indices) {
                            hashMap[array[i2]] = i2
                        }
                        descriptor.h = hashMap
                    }
                }
                return descriptor
            }

            22 -> return MapUtil.buildSerialDescriptor(captureA as String, sa.h_2.d, arrayOf(),
                CallbackDispatcher(26, captureB as ua.s_2)
            )

            // Returns a one-element list that holds the pair.
            23 -> return listOf(Pair(captureA, captureB))
            24 -> {
                val dragController = captureA as ya.m_2
                val onDragStopped = captureB as Function0<Unit>

                val state = dragController.a
                // lastTarget and lastTargetIndex are both read before any state is reset below.
                val lastTarget = state.d()?.let { l1.n_2(it.b()) }

                val lastTargetIndex = state.d()?.a()

                val draggingKeyState = state.k

                if (lastTargetIndex != null) {
                    state.s.value = draggingKeyState.value
                    state.b.launch(block = app.animation.A_2(state, state.e(), null))
                }

                state.m.value = u0.d_2(0L)
                draggingKeyState.value = null

                // Uses the target's a_3 as the offset, or 0 when there is no target.
                val offset = if (lastTarget == null) 0L else lastTarget.a_3

                state.n.value = l1.n_2(offset)

                val scroller = state.f
                scroller.b.launch(block = app.animation.O_2(scroller, null))

                state.o.value = null
                state.p.value = null

                // The caller's callback runs last, after all drag state has been reset and both
                // launches have started.
                onDragStopped()
            }

            // Returns whether captureA equals the current value of captureB's k.
            25 -> return captureA == (captureB as app.animation.B_2).k.value
            else -> {
                val pixelAmountProvider = captureA as State<() -> Number>
                val duration = captureB as State<Number>
                // Divides the amount by the duration in seconds, taking the duration as
                // milliseconds. For example, 300 over 600 gives 300 / 0.6 = 500. Because this is
                // float division, a zero duration gives Infinity or NaN instead of throwing.
                return pixelAmountProvider.value.invoke().toFloat() / (duration.value.toFloat() / 1000.0f)
            }
        }
        // Branches without their own return reach here and return Unit.
        return Unit
    }
}
