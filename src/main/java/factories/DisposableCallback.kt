package factories

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.biometric.BiometricScreen
import app.ui.compose.ActionRunner
import cafe.adriel.voyager.navigator.Navigator
import com.lanvavia.notes.ui.MainActivity

/**
 * The lock guard's DisposableEffect body (kind 6): while it is active, coming back to the app after
 * it was stopped puts the lock screen on top of the navigator again. The observer is removed on
 * dispose (ActionRunner 0).
 */
class DisposableCallback(
    private val kind: Int,
    private val activity: MainActivity,
    private val navigator: Navigator,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        var stopped = false
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP) {
                stopped = true
            } else if (event == Lifecycle.Event.ON_START && stopped) {
                stopped = false
                if (navigator.lastItem !is BiometricScreen) navigator.push(BiometricScreen())
            }
        }
        activity.lifecycle.addObserver(observer)
        return ActionRunner(0, activity, observer)
    }
}
