package app.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.biometric.BiometricScreen
import cafe.adriel.voyager.navigator.Navigator

/**
 * Lifecycle observer selected by [kind]. Kind 1 (the app-lock guard, target = the navigator): when
 * the app comes back after it was stopped, the lock screen is put on top again unless it already
 * shows. Other kinds observe nothing here.
 */
class ObserverCallback(private val kind: Int, private val target: Any?) : LifecycleEventObserver {
    private var stopped = false

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (kind != 1) return
        val navigator = target as Navigator
        if (event == Lifecycle.Event.ON_STOP) {
            stopped = true
        } else if (event == Lifecycle.Event.ON_START && stopped) {
            stopped = false
            if (navigator.lastItem !is BiometricScreen) navigator.push(BiometricScreen())
        }
    }
}
