package app.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs the action on one event of the activity's lifecycle, chosen by kind: 0 when it starts,
 * 1 when it stops (the app goes to the background), otherwise when it pauses (guess from use).
 */
class LifecycleActionObserver(val kind: Int, val action: () -> Any?) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val trigger = when (kind) {
            0 -> Lifecycle.Event.ON_START
            1 -> Lifecycle.Event.ON_STOP
            else -> Lifecycle.Event.ON_PAUSE
        }
        if (event == trigger) action()
    }
}

/** Removes the observer a LifecycleEffect registered on the activity (its dispose action). */
class ObserverRemover(val activity: FragmentActivity?, val observer: LifecycleObserver, val kind: Int) : () -> Unit {
    override fun invoke() {
        activity?.lifecycle?.removeObserver(observer)
    }
}
