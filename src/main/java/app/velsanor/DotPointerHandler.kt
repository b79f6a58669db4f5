/*
 * Connects drag gesture detection on the dot grid to action objects. Drag start and drag movement
 * each go to an action holding gridState. Drag end and drag cancel both go to a DragFinishAction
 * built from the same arguments, with variant 0 for end and 1 for cancel.
 */
package app.velsanor

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.analytics.LocaleContextWrapper
import app.backup2.ClickAction
import app.notes.voyager.DispatchLambda
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.B_2
import kotlinx.coroutines.CoroutineScope

/**
 * Each action built below shares the same gridState, so drag start, move and finish all work on
 * one VelsaNorState.
 */
public class DotPointerHandler(
  private val onDragStart: Function0<Unit>,
  private val gridState: State<VelsaNorState>,
  private val layout: LocaleContextWrapper,
  private val dots: List<Dot>,
  private val onChange: Function1<Any, Unit>,
  private val timestamp: Long,
  private val gestureState: B_2,
  private val scope: CoroutineScope,
  private val onDragEnd: Function1<Any, Unit>,
) : PointerInputEventHandler {
  public override suspend fun PointerInputScope.invoke() {
    // detectDragGestures suspends and handles one drag after another until the pointer input scope
    // is cancelled. An interrupted drag reaches onDragCancel instead of onDragEnd. Both finish
    // actions carry the same timestamp, scope and callbacks, so whichever one fires hands
    // notifyPatternChanged the same context.
    detectDragGestures(
        onDragStart = ClickAction(22, onDragStart, gridState),
        onDragEnd = DragFinishAction(gridState, layout, dots, onChange, timestamp, gestureState, scope, onDragEnd, onDragStart, 0),
        onDragCancel = DragFinishAction(gridState, layout, dots, onChange, timestamp, gestureState, scope, onDragEnd, onDragStart, 1),
        onDrag = DispatchLambda(4, gridState),
    )
  }
}
