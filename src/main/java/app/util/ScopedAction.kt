/*
 * Packs several unrelated callbacks into one Function1 class, so a single type can serve many call
 * sites. invoke chooses its body by index and casts first, second and its own argument to whatever
 * that body expects, so a wrong index or value fails with ClassCastException. The bodies complete
 * or cancel pending work, connect permission and lifecycle state, deliver a result at most once,
 * and build enter and exit pairs for navigation transitions.
 */
package app.util

import app.ui.compose.ActionRunner
import activity.ActivityLauncher
import android.os.Bundle
import android.os.CancellationSignal
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.u_2
import androidx.lifecycle.t_2
import androidx.lifecycle.v_2
import androidx.lifecycle.x_2
import channels.ResultChannel
import app.ui.CleanupRunnable
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Lambda
import navigator.Navigator
import observers.ObserverWrapper
import permissions.ChannelHolder
import permissions.PermissionCallback
import app.permission.PermissionState
import permissions.PermissionStatus
import requests.CancelState
import runtime.MutableState
import app.ui2.BundleSupplier
import app.ui2.LifecycleScreen
import screen.ScreenObserver
import target.TransitionTarget
import tasks.DeferredResult
import tasks.ResumeHandle
import transition.TransitionSpec

// One lambda body per index; first and second are the captured values.
class ScopedAction(@JvmField val index: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Lambda<Any>(1), Function1<Any?, Any> {
    override operator fun invoke(mustBeImplementedInSubclass: Any?): Any = when (index) {
            0 -> {
                val cause = mustBeImplementedInSubclass as Throwable?
                val holder = first as CancelState
                // A non-null argument is a failure cause; null means success, and the value is
                // then read from second's result().
                if (cause != null) {
                    // attempted is set whatever the outcome, but tag, request and cancelHook are
                    // cleared only when the future actually accepts the cancel, exception or
                    // value.
                    if (cause is CancellationException) { holder.attempted = true; val r = holder.request; if (r != null && r.future.cancel(true)) { holder.tag = null; holder.request = null; holder.cancelHook = null } }
                    else { holder.attempted = true; val r = holder.request; if (r != null && r.future.setException(cause)) { holder.tag = null; holder.request = null; holder.cancelHook = null } }
                } else { val v = (second as DeferredResult).result(); holder.attempted = true; val r = holder.request; if (r != null && r.future.set(v)) { holder.tag = null; holder.request = null; holder.cancelHook = null } }
                Unit
            }
            // The argument is only cast, so it does not affect the outcome; the signal may be null
            // and is skipped then, while the resume handle is always cancelled.
            1 -> { (mustBeImplementedInSubclass as Throwable?); (first as CancellationSignal?)?.cancel(); (second as ResumeHandle).cancel(null); Unit }
            2 -> {
                val launcher = second as ActivityLauncher
                val state = first as PermissionState
                // The launcher is stored on the state before the callback is built, so the
                // callback can reach it through state.
                state.launcher = launcher
                PermissionCallback(0, state)
            }
            3 -> {
                val granted = mustBeImplementedInSubclass as Boolean
                val state = first as PermissionState
                // The status is recomputed and stored before the second callback runs, so that
                // callback sees the updated state together with the grant flag.
                val fresh = state.computeStatus()
                (state.statusState as MutableState<PermissionStatus>).value = fresh
                (second as (Boolean) -> Any?)(granted)
                Unit
            }
            4 -> {
                val lifecycle = first as x_2
                val observer = second as t_2
                lifecycle.a(observer)
                // The returned holder keeps both the lifecycle and the observer that was just
                // added.
                ChannelHolder(lifecycle, observer, 0)
            }
            5 -> {
                val screen = first as LifecycleScreen
                val owner = screen.ownerRef.get() as v_2?
                val bundle = second as Bundle?
                val cleanup: Lambda<*>
                // When ownerRef yields no owner, no observer is added and the shared
                // BundleSupplier.INSTANCE is used as the cleanup.
                if (owner != null) {
                    val observer = ScreenObserver(screen, bundle)
                    val lifecycle = owner.i()
                    lifecycle.a(observer)
                    cleanup = ObserverWrapper(1, lifecycle, observer)
                } else {
                    cleanup = BundleSupplier.INSTANCE
                }
                // Every listed event is replayed into the registry whether or not an owner was
                // found.
                for (event in LifecycleScreen.events) {
                    LifecycleScreen.handleEvent(screen.registry, event)
                }
                CleanupRunnable(cleanup, screen, bundle, 1)
            }
            // compareAndSet lets only the first call that shares this AtomicBoolean deliver; later
            // calls do nothing.
            6 -> { if ((first as AtomicBoolean).compareAndSet(false, true)) (second as ResultChannel).deliver(Unit); Unit }
            7 -> ActionRunner(1, first as Navigator, second as List<*>)
            8 -> {
                val navigator = second as Navigator
                val event = navigator.currentEvent()
                val spec = first as TransitionSpec
                val enter = spec.enter(event)
                // currentEvent is called separately for enter and for exit.
                val exit = spec.exit(navigator.currentEvent())
                u_2(enter, exit)
            }
            else -> {
                val it = mustBeImplementedInSubclass
                val base = (first as (Any?) -> Any?)(it) as u_2
                val t = second as Navigator
                val mode = t.currentEvent()
                val scope = it as AnimatedContentTransitionScopeImpl<*>
                // Ordinals 1 and 2 take scope.a(); any other ordinal takes scope.c().
                val param = when (mode.ordinal) {
                    1, 2 -> scope.a()
                    else -> scope.c()
                }
                val stableTransition = param as TransitionTarget?
                val transition = stableTransition as? TransitionSpec
                val fromDeg = if (transition != null) transition.enter(t.currentEvent()) else base.a
                val toDeg = if (transition != null) transition.exit(t.currentEvent()) else base.b
                u_2(fromDeg, toDeg)
            }
        }
}
