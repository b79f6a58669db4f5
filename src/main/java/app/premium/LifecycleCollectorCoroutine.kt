package app.premium

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

// Refreshes the state every time the lifecycle reaches RESUMED
internal suspend fun lifecycleCollectorCoroutine(
  lifecycle: Lifecycle,
  target: MutableState<Boolean>,
) {
  // A check cancelled by leaving RESUMED never writes to target.
  lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
    stateCollectorCoroutine(target)
  }
}
