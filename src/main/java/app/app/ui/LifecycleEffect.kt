/*
 * Attaches a LifecycleActionObserver to the activity's lifecycle and leaves an ObserverRemover in
 * the scope's onDispose to undo it. invoke takes a LifecycleEffectOnceScope; kind selects the
 * variant passed to both the observer and the remover, and the action goes to the observer
 * unchanged. With a null activity no observer is registered, but onDispose is still set, holding
 * the null activity.
 */
package app.ui

import androidx.fragment.app.FragmentActivity
import app.notes.voyager.LifecycleEffectOnceScope

class LifecycleEffect(
    activity: FragmentActivity?,
    action: () -> Any?,
    kind: Int
) : (Any?) -> Any? {
    @JvmField val kind: Int = kind
    @JvmField val activity: FragmentActivity? = activity
    @JvmField val action: () -> Any? = action

    override fun invoke(scopeArg: Any?): Any? {
        val kind = this.kind
        val scope = scopeArg as LifecycleEffectOnceScope
        // Kinds 0 and 1 map to themselves; any other value, such as 5 or -1, uses variant 2.
        when (kind) {
            0 -> {
                val observer = LifecycleActionObserver(0, action)
                val currentActivity = activity
                if (currentActivity != null) {
                    val lifecycle = currentActivity.lifecycle
                    // Registration happens only when both the activity and its lifecycle are
                    // present.
                    if (lifecycle != null) {
                        lifecycle.addObserver(observer)
                    }
                }
                scope.onDispose = ObserverRemover(currentActivity, observer, 0)
                return Unit
            }
            1 -> {
                val observer = LifecycleActionObserver(1, action)
                val currentActivity = activity
                if (currentActivity != null) {
                    val lifecycle = currentActivity.lifecycle
                    if (lifecycle != null) {
                        lifecycle.addObserver(observer)
                    }
                }
                scope.onDispose = ObserverRemover(currentActivity, observer, 1)
                return Unit
            }
            else -> {
                val observer = LifecycleActionObserver(2, action)
                val currentActivity = activity
                if (currentActivity != null) {
                    val lifecycle = currentActivity.lifecycle
                    if (lifecycle != null) {
                        lifecycle.addObserver(observer)
                    }
                }
                scope.onDispose = ObserverRemover(currentActivity, observer, 2)
                return Unit
            }
        }
    }
}
