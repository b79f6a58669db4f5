/*
 * Runs an effect at most once per screen key and effect key. The effect is recorded in
 * ScreenEffects.registry so its cleanup can run when the screen is disposed.
 */
package app.notes.voyager

import cafe.adriel.voyager.core.concurrent.ThreadSafeList
import cafe.adriel.voyager.core.screen.Screen

internal suspend fun ScreenEffects.launchScreenEffect(
    screen: Screen,
    effectKey: String,
    effect: LifecycleEffectOnceScope.() -> Unit,
) {
    if (registry[screen.key]
            ?.any {
                it.uniqueKey == effectKey
            } == true
    ) {
        return
    }

    val screenCallbacksList =
        registry.getOrPut(
            screen.key,
        ) { ThreadSafeList() }

    // The order index is one-based: the first effect for a screen gets 1 and the next gets 2.
    val effectsScope =
        LifecycleEffectOnceScope(
            effectKey,
            screenCallbacksList.size + 1,
        )
    screenCallbacksList.add(
        effectsScope,
    )
    effectsScope.effect()
}
