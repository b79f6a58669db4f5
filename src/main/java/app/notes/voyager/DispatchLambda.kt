/*
 * Routes a one-argument callback to one of many small handlers chosen by the integer kind. Each
 * handler casts the two captured values, receiver and argument, to the types its branch expects.
 * invoke casts p1 the same way, so a kind paired with the wrong payload fails with
 * ClassCastException. Most branches return Unit, but some return a coroutine result, a chosen
 * object, a disposal object or a consumed flag. State that lasts between calls lives only in the
 * captured objects, such as the gesture detector's timestamps.
 */
package app.notes.voyager

import android.app.Application
import android.content.Context
import android.content.IntentSender
import android.content.SharedPreferences
import android.content.res.Configuration
import android.view.MotionEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.compiled.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.LifecycleOwner
import app.ui.ContextUtils
import app.ads.base.LocaleUtils
import app.ads.base.NoteWidgetUpdater
import app.ads.base.NotificationCallbacks
import app.ads.base.RoomCoroutines
import app.ads.base.showToast
import app.calendar.CalendarDay
import app.velsanor.VelsaNorState
import app.velsanor.Line
import app.velsanor.packOffset
import app.gesture.GestureDetector
import app.grid.GridItemContent
import app.imageviewer.NotePanel
import app.mail.ToggleState
import app.model.Media
import cafe.adriel.voyager.navigator.Navigator
import app.notes.dao.NoteRelationsDao
import app.notes.ui.ItemAccessor
import app.observer.ObserverCallback
import app.pattern.ArchiveAction
import app.themes.StateItemContent
import app.themes.ThemeGridSingletons
import app.ui.LifecycleDisposeResult
import app.ui.SpanProvider
import app.ui.ViewModelState
import app.ui.ViewRole
import app.ui.compose.ActionRunner
import app.view.WindowInsetsDisposeResult
import biometric.AuthStateHolder
import com.lanvavia.notes.ui.MainActivity
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.datetime.LocalDate
import localization.LocaleManager
import app.compiled.*
import com.lanvavia.notes.database.entity.NoteEntity
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The kind is fixed at construction and selects the branch; receiver and argument are untyped and
 * mean something different in each branch.
 */
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val key = p1 as String
                val store = receiver as ResultStore
                // The key is read and then removed, so a later call with the same key no longer
                // finds this result.
                val result = store.results.get(key)
                store.results.remove(key)
                // The callback is read from State at call time, so the latest callback gets the
                // result, not the one current when this object was built.
                val callback = (argument as State<Function1<Any?, Unit>>).value
                callback(result)
                return kotlin.Unit
            }
            1 -> {
                val dao = receiver as NoteRelationsDao
                val existingIds = argument as ArrayList<String>
                // The block starts on the caller's continuation and returns either its result or
                // the coroutine-suspended marker for the caller to handle.
                return (suspend { NoteWidgetUpdater.collectUnmodifiedIds(dao, existingIds as ArrayList<NoteEntity>) }).startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
            }
            2 -> {
                val widthPx = (p1 as IntSize).width
                // Converts pixels to dp and truncates; for example, 300 px at density 2.0 gives
                // 150.
                val paddingBottom = with(receiver as Density) { widthPx.toDp() }.value.toInt()
                (argument as MutableIntState).intValue = paddingBottom
                return kotlin.Unit
            }
            3 -> {
                val date = p1 as LocalDate
                (receiver as ToggleState).setState(false)
                (argument as Function1<Any?, Unit>)(date)
                return kotlin.Unit
            }
            4 -> {
                val granted = NotificationCallbacks.hasNotificationPermission(argument as Context)
                (receiver as Function1<Any?, Unit>)(granted)
                return kotlin.Unit
            }
            5 -> {
                // Selects the receiver only for input 5; any other integer yields the argument.
                return if ((p1 as Int) == 5) receiver else argument
            }
            6 -> {
                val listener = ObserverCallback(1, argument)
                val activity = receiver as MainActivity
                // The listener is registered before the returned ActionRunner is built from the
                // activity and the listener.
                activity.lifecycle.addObserver(listener)
                return ActionRunner(0, activity, listener)
            }
            7 -> {
                val date = (argument as CalendarDay).date
                (receiver as Function1<Any?, Unit>)(date)
                return kotlin.Unit
            }
            8 -> {
                // A null action does nothing, so no toggle and no toast.
                val state = p1 as ArchiveAction?
                if (state != null) {
                    val vm = receiver as ViewModelState
                    // Flips the lock flag first, and the toast for a non-RESET action then depends
                    // on the new value.
                    val isArchived = !vm.isLocked.value
                    vm.isLocked.value = isArchived
                    val context = argument as Context
                    if (state == ArchiveAction.RESET) {
                        ContextUtils.showToastRes(context, 2131820656)
                    } else {
                        ContextUtils.showToastRes(context, if (isArchived) 2131820773 else 2131821047)
                    }
                }
                return kotlin.Unit
            }
            9 -> {
                val file = p1 as Media
                val navigator = receiver as ViewModelState
                // A missing note id becomes -1 before the panel is built.
                val mediaId = navigator.currentNoteId()
                val state = navigator.imageState.value
                val showOverlay = navigator.booleanState.value
                val panel = NotePanel(mediaId ?: -1L, file.path, state, showOverlay)
                RoomCoroutines.pushScreenIfChanged(argument as Navigator, panel)
                return kotlin.Unit
            }
            10 -> {
                val launcher = receiver as ActivityResultLauncher<IntentSenderRequest>
                val sender = p1 as IntentSender?
                val result = runCatching {
                    launcher.launch(IntentSenderRequest.Builder(sender!!).build())
                }
                if (result.exceptionOrNull() != null) {
                    ContextUtils.showToastRes(argument as Context, 2131820945)
                }
                return kotlin.Unit
            }
            11 -> {
                val listener = ObserverCallback(3, argument)
                val owner = receiver as LifecycleOwner
                owner.lifecycle.addObserver(listener)
                // Returns an object that holds the argument, the owner and the registered
                // listener.
                return LifecycleDisposeResult(argument, owner, listener, 0)
            }
            12 -> {
                val event = p1 as MotionEvent
                var consumed = false
                // Only the first visible item is checked; taps below its bottom edge are treated
                // as gestures when its key is one of the three listed roles.
                val innerLayout = (receiver as LazyListState).layoutInfo.visibleItemsInfo.firstOrNull()
                if (innerLayout != null) {
                    val contentBottom = innerLayout.offset + innerLayout.size
                    val stateRole = innerLayout.key
                    if ((stateRole === ViewRole.CONTENT_FIELD || stateRole === ViewRole.ADD_TASK_BTN || stateRole === ViewRole.TASK_LIST) && event.y > contentBottom) {
                        val detector = argument as GestureDetector
                        val action = event.action
                        val handler = detector.handler
                        val singleTapRunnable = detector.singleTapRunnable
                        val touchSlopSquare = detector.touchSlopSquare
                        // On up, lastUpTime is always recorded, even when no single tap is
                        // scheduled.
                        if (action != MotionEvent.ACTION_DOWN) {
                            if (action == MotionEvent.ACTION_UP) {
                                // A short first press near its down position schedules a single tap
                                if (detector.lastUpTime == null && detector.downTime != null) {
                                    val pressDuration = event.eventTime - detector.downTime!!
                                    // For example, down at 1000 and up at 1150 gives 150 ms, which
                                    // is inside 30..300, so a single tap is posted for 200 ms
                                    // later unless the next down cancels it.
                                    if (30L <= pressDuration && pressDuration < 301L) {
                                        val dx = detector.downPosition!!.x - event.x.toInt()
                                        val dy = detector.downPosition!!.y - event.y.toInt()
                                        if (dy * dy + dx * dx < touchSlopSquare) {
                                            handler.postDelayed(singleTapRunnable, 200L)
                                        }
                                    }
                                }
                                detector.lastUpTime = event.eventTime
                            }
                        } else {
                            // Each down cancels a pending single tap, so a quick second press
                            // stops the single tap from firing.
                            handler.removeCallbacks(singleTapRunnable)
                            if (detector.lastUpTime != null && detector.downPosition != null) {
                                // A second press soon after and near the first one is a double tap
                                if (event.eventTime - detector.lastUpTime!! <= 200L) {
                                    val dx = detector.downPosition!!.x - event.x.toInt()
                                    val dy = detector.downPosition!!.y - event.y.toInt()
                                    if (dy * dy + dx * dx < touchSlopSquare) {
                                        detector.onDoubleTap?.invoke()
                                    }
                                }
                                // All timestamps are cleared after a second press, whether or not
                                // it matched, so the next press starts a new sequence.
                                detector.lastUpTime = null
                                detector.downTime = null
                                detector.downPosition = null
                            } else {
                                detector.downPosition = IntOffset(event.x.toInt(), event.y.toInt())
                                detector.downTime = event.downTime
                                // Only a first press is reported as consumed; up events and second
                                // presses return false.
                                consumed = true
                            }
                        }
                    }
                }
                return consumed
            }
            13 -> {
                val value = p1
                (argument as MutableState<Any?>).value = value
                (receiver as ToggleState).setState(true)
                return kotlin.Unit
            }
            14 -> {
                val authState = receiver as AuthStateHolder
                // Authentication is tried only when it is available; otherwise the context shows a
                // toast with a resource string.
                if (authState.authAvailableState.value) {
                    authState.tryAuthenticate()
                } else {
                    val context = argument as Context
                    context.showToast(context.getString(2131820564))
                }
                return kotlin.Unit
            }
            15 -> {
                val scope = p1 as LazyGridScope
                val oldImages = receiver as List<*>
                // Keys and content types come from accessor objects over the same list, so they
                // index into it in step with count.
                scope.items(
                    count = oldImages.size,
                    key = ItemAccessor(4, oldImages) as (Int) -> Any,
                    span = null,
                    contentType = ItemAccessor(5, oldImages),
                    itemContent = composableLambdaInstance(699646206, true, GridItemContent(1, oldImages, argument))
                )
                return kotlin.Unit
            }
            16 -> {
                (receiver as android.os.Handler).removeCallbacks(argument as Runnable)
                return kotlin.Unit
            }
            17 -> {
                val progress = p1 as Float
                (receiver as Function2<File, Float, Unit>).invoke(argument as File, progress)
                return kotlin.Unit
            }
            18 -> {
                val activity = ContextUtils.findHostContext(receiver as Context)
                val window = activity?.window
                // The controller stays null when no hosting window is found, and then neither show
                // nor hide does anything.
                val controller = if (window != null) {
                    WindowInsetsControllerCompat(window, window.decorView)
                } else {
                    null
                }
                val shouldShow = (argument as MutableState<Boolean>).value
                // A true flag triggers two calls on the controller, and a false flag triggers one
                // call with 7.
                if (shouldShow) {
                    if (controller != null) controller.a.b()
                    if (controller != null) controller.a.e()
                } else if (controller != null) {
                    controller.a.f(7)
                }
                // The result wraps the controller, which may be null.
                return WindowInsetsDisposeResult(controller, 1)
            }
            19 -> {
                val scope = p1 as LazyGridScope
                // Adds two fixed headers and a state-driven item before the list; the list items
                // get no keys, so they are identified by position.
                scope.item(span = SpanProvider(14), content = ThemeGridSingletons.firstHeader)
                val visibilityState = argument as MutableState<Boolean>
                scope.item(
                    span = SpanProvider(15),
                    content = composableLambdaInstance(1856161671, true, StateItemContent(visibilityState))
                )
                scope.item(span = SpanProvider(16), content = ThemeGridSingletons.secondHeader)
                val oldImages = receiver as List<*>
                scope.items(
                    count = oldImages.size,
                    key = null,
                    span = null,
                    contentType = ItemAccessor(7, oldImages),
                    itemContent = composableLambdaInstance(699646206, true, GridItemContent(2, oldImages, visibilityState))
                )
                return kotlin.Unit
            }
            20 -> {
                val config = p1 as Configuration
                val localeManager = receiver as LocaleManager
                // The locale from the new configuration is stored before deciding whether to apply
                // it.
                localeManager.currentLocale = LocaleUtils.localeOf(config)
                val followSystem = (localeManager.holder.prefs as SharedPreferences).getBoolean("follow_system_locale_key", false)
                val application = argument as Application
                // When the preference is on, which by default it is not, the stored locale is
                // applied to the application; otherwise the locale is reset.
                if (followSystem) {
                    localeManager.applyLocale(application, localeManager.currentLocale)
                } else {
                    localeManager.resetLocale(application)
                }
                return kotlin.Unit
            }
            21 -> {
                (receiver as kotlinx.coroutines.sync.Mutex).unlock(argument)
                return kotlin.Unit
            }
            22 -> {
                val offset = p1 as Offset
                val value = (argument as State<VelsaNorState>).value
                val x = offset.x
                val y = offset.y
                var hit = false
                // Every dot near the touch is handled, and each one clears the selection first, so
                // when several are near, the last one in the list wins.
                for (dot in value.dots) {
                    if (value.isNearDot(dot, x, y)) {
                        value.selectedDots.clear()
                        value.connectedDots.clear()
                        value.currentDragState.value = Line.Unspecified
                        value.connectedDots.add(dot)
                        // The new drag line starts at the hit dot and keeps the end of the current
                        // drag.
                        value.currentDragState.value = Line(packOffset(dot.offset), value.currentDrag.end)
                        hit = true
                    }
                }
                if (hit) {
                    (receiver as Function0<Unit>).invoke()
                }
                return kotlin.Unit
            }
            23 -> {
                (receiver as Function1<Any?, Unit>)((argument as Ref.ObjectRef<Float?>).element)
                return kotlin.Unit
            }
            else -> {
                // Writes one position and one size from the coordinates into the two captured
                // states.
                val coordinates = p1 as L0.t_2
                (receiver as MutableState<Offset>).value = coordinates.H(Offset.Zero)
                (argument as MutableState<IntSize>).value = coordinates.l()
                return kotlin.Unit
            }
        }
    }
}
