/*
 * Runs as a coroutine block. After the wait it empties the shared VelsaNorState's joined lines and
 * connected dots, resets the current drag, and then calls onFinished.
 */
package app.velsanor

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Clears the drawn pattern after a delay, unless the scope was cancelled meanwhile. */
public class DotPatternUpdate(
  private val delayMillis: Long,
  private val onFinished: Function0<Unit>,
  private val gridState: State<VelsaNorState>,
) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(scope: CoroutineScope) {
    delay(delayMillis)
    if (scope.isActive) {
      val state: VelsaNorState = gridState.value
      state.selectedDots.clear()
      state.connectedDots.clear()
      state.currentDragState.value = Line.Unspecified
      // onFinished runs only after the reset, so the callback sees an empty pattern.
      onFinished.invoke()
    }
  }
}
