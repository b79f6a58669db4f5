/*
 * Finishes a drag on the dot grid. If any dots are connected, it first resets the in-progress drag
 * line. It then copies the connected dots and passes them, together with the handler's layout,
 * callbacks, timestamp and scope, to notifyPatternChanged. Both variant branches run the same
 * steps, so drag end and drag cancel behave identically.
 */
package app.velsanor

import androidx.compose.runtime.State
import app.analytics.LocaleContextWrapper
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.B_2
import kotlinx.coroutines.CoroutineScope

/** Used both when a drag ends and when it is cancelled. */
public class DragFinishAction(
  private val gridState: State<VelsaNorState>,
  private val layout: LocaleContextWrapper,
  private val dots: List<Dot>,
  private val onChange: Function1<Any, Unit>,
  private val timestamp: Long,
  private val gestureState: B_2,
  private val scope: CoroutineScope,
  private val onDragEnd: Function1<Any, Unit>,
  private val onDragStart: Function0<Unit>,
  private val variant: Int,
) : Function0<Unit> {
  public override fun invoke() {
    // DotPointerHandler passes 0 for drag end and 1 for drag cancel; any value other than 0 takes
    // the else branch.
    when (variant) {
      0 -> {
        val state: State<VelsaNorState> = gridState
        val value: VelsaNorState = state.value
        val connectedDots = value.connectedDots
        // When no dot was joined, the drag line is left unchanged; it is reset only once at least
        // one dot is connected.
        if (!connectedDots.isEmpty()) {
          value.currentDragState.value = Line.Unspecified
        }
        // toList copies the snapshot list, so later clears of connectedDots, such as the one in
        // DotPatternUpdate, do not change the list handed on.
        val connected: List<Dot> = connectedDots.toList()
        notifyPatternChanged(layout, dots, onChange, timestamp, gestureState, scope, onDragEnd, onDragStart, state, connected)
      }
      else -> {
        val state: State<VelsaNorState> = gridState
        val value: VelsaNorState = state.value
        val connectedDots = value.connectedDots
        if (!connectedDots.isEmpty()) {
          value.currentDragState.value = Line.Unspecified
        }
        val connected: List<Dot> = connectedDots.toList()
        notifyPatternChanged(layout, dots, onChange, timestamp, gestureState, scope, onDragEnd, onDragStart, state, connected)
      }
    }
  }
}
