/*
 * Runs the cleanup picked by the kind code when a Compose disposable effect ends. Kind 0 pauses
 * and releases an audio player and kind 2 stops a recorder; both then detach a lifecycle observer
 * from its owner. Any other kind treats target, owner and payload as a navigator, a state holding
 * a set, and a screen list. Every argument is typed Any and cast in dispose, so a caller that
 * passes the wrong types for its kind gets a ClassCastException.
 */
package app.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.audio.AudioPlayer
import app.audio.AudioRecorder
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator

class CleanupRunnable(
    private val target: Any,
    private val owner: Any,
    private val payload: Any,
    private val kind: Int,
) : DisposableEffectResult {

    override fun dispose() {
        when (kind) {
            0 -> {
                val player = (target as AudioPlayer).player
                // Each call is wrapped on its own, so a failing pause still lets release and the
                // observer removal run.
                runCatching { player.pause() }
                runCatching { player.release() }
                val lifecycleOwner = owner as LifecycleOwner
                val observer = payload as LifecycleObserver
                lifecycleOwner.lifecycle.removeObserver(observer)
            }

            2 -> {
                val recorder = target as AudioRecorder
                runCatching { recorder.stop() }
                val lifecycleOwner = owner as LifecycleOwner
                val observer = payload as LifecycleObserver
                lifecycleOwner.lifecycle.removeObserver(observer)
            }

            else -> {
                val navigator = target as Navigator
                // Example: stack keys A and B with child screens keyed A and C adds only the
                // screen keyed C to the set.
                val trackedKeys = navigator.items.map { screen -> screen.key }
                val knownKeys = owner as MutableState<Set<Any?>>
                val active = knownKeys.value
                val child = payload as List<Screen>

                // Keep the entries whose keys the navigator no longer tracks
                knownKeys.value = active + child
                    .filter { entry -> !trackedKeys.contains(entry.key) }
            }
        }
    }
}
