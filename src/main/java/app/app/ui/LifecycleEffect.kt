package app.ui

import app.notes.voyager.LifecycleEffectOnceScope

/**
 * Registers an observer of the given kind on the activity's lifecycle. It also always sets an
 * ObserverRemover of the same kind as the scope's dispose action.
 */
class LifecycleEffect(
    activity: i2.s_2?,
    action: W9.a,
    kind: Int
) : W9.c_2 {
    @JvmField val kind: Int = kind
    @JvmField val activity: i2.s_2? = activity
    @JvmField val action: W9.a = action

    override fun invoke(scopeArg: Any?): Any? {
        val kind = this.kind
        val scope = scopeArg as LifecycleEffectOnceScope
        when (kind) {
            0 -> {
                val observer = LifecycleActionObserver(0, action)
                val currentActivity = activity
                // With a null activity or lifecycle nothing is registered. onDispose is still set
                // and gets the same, possibly null, activity.
                if (currentActivity != null) {
                    val lifecycle = currentActivity.q
                    if (lifecycle != null) {
                        lifecycle.a(observer)
                    }
                }
                scope.onDispose = ObserverRemover(currentActivity, observer, 0)
                return J9.z_2.a
            }
            1 -> {
                val observer = LifecycleActionObserver(1, action)
                val currentActivity = activity
                if (currentActivity != null) {
                    val lifecycle = currentActivity.q
                    if (lifecycle != null) {
                        lifecycle.a(observer)
                    }
                }
                scope.onDispose = ObserverRemover(currentActivity, observer, 1)
                return J9.z_2.a
            }
            else -> {
                val observer = LifecycleActionObserver(2, action)
                val currentActivity = activity
                if (currentActivity != null) {
                    val lifecycle = currentActivity.q
                    if (lifecycle != null) {
                        lifecycle.a(observer)
                    }
                }
                scope.onDispose = ObserverRemover(currentActivity, observer, 2)
                return J9.z_2.a
            }
        }
    }
}
