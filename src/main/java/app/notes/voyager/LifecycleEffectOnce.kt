package app.notes.voyager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentCompositeKeyHash
import cafe.adriel.voyager.core.lifecycle.ScreenLifecycleStore
import cafe.adriel.voyager.core.screen.Screen

/**
 * Runs [onFirstDisplay] the first time this call site shows [screen], not again after recomposition
 * or configuration changes; the scope's onDispose runs when the screen leaves the navigator for
 * good (ScreenEffects).
 */
@Composable
internal fun LifecycleEffectOnce(screen: Screen, onFirstDisplay: LifecycleEffectOnceScope.() -> Unit) {
    val effectKey = currentCompositeKeyHash.toString(36)
    LaunchedEffect(Unit) {
        // The store keeps ScreenEffects as the screen's disposable (factory kind 0).
        @Suppress("UNCHECKED_CAST")
        ScreenLifecycleStore.get(screen, StateTransformFactory(0) as (String) -> ScreenEffects)
        ScreenEffects.launchScreenEffect(screen, effectKey, onFirstDisplay)
    }
}
