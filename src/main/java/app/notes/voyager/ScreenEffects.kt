/*
 * Keeps the effects registered per screen key and runs their cleanup callbacks, newest first, when
 * a screen is disposed.
 */
package app.notes.voyager

import cafe.adriel.voyager.core.concurrent.ThreadSafeList
import cafe.adriel.voyager.core.concurrent.ThreadSafeMap
import cafe.adriel.voyager.core.lifecycle.ScreenDisposable
import cafe.adriel.voyager.core.screen.Screen

object ScreenEffects : ScreenDisposable {
    /**
     * The entry for a screen is removed on dispose, so a later launch with the same keys registers
     * and runs again.
     */
    internal val registry = ThreadSafeMap<String, ThreadSafeList<LifecycleEffectOnceScope>>()

    override fun onDispose(screen: Screen) {
        // Sorted with the scope comparator, then run from last to first.
        registry
            .remove(
                screen.key,
            )?.sortedBy { it.registerOrderIndex }
            ?.reversed()
            ?.forEach { it.onDispose?.invoke() }
    }
}
