package app.notes.voyager

import app.collections.SharedList
import app.collections.SharedMap
import app.navigator.ScreenDisposalListener
import app.screen.Screen

object ScreenEffects : ScreenDisposalListener {
    /**
     * Keyed by screen key; each list holds the effects registered for that screen.
     */
    internal val registry = SharedMap<String, SharedList<LifecycleEffectOnceScope>>()

    /**
     * The entry is removed before any callback runs, so disposing the same screen again runs
     * nothing.
     */
    override fun onScreenDisposed(screen: Screen) {
        // Sorted with the scope comparator, then run from last to first.
        registry.map
            .remove(
                screen.key,
            )?.sortedWith(ScopeComparator(0))
            ?.reversed()
            ?.forEach { it.onDispose?.invoke() }
    }
}
