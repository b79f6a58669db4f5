package app.premium

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Reads the flag on the IO dispatcher and publishes it to the state
internal suspend fun stateCollectorCoroutine(
  target: MutableState<Boolean>,
) {
  // If checkAvailability throws, target keeps its previous value and the exception propagates.
  target.value = withContext(Dispatchers.IO) { checkAvailability() }
}
