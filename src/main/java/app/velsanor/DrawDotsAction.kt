/*
 * Draws the dot grid from the shared VelsaNorState on each draw pass. Every dot is drawn as a
 * circle, and connected dots get a second circle on top. Next comes the drag line that follows the
 * finger, and last the lines already joined between selected dots. Colours for connected dots and
 * lines are read from MutableState holders, so the current value is used at each draw.
 */
package app.velsanor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.jvm.functions.Function1

public class DrawDotsAction(
  private val style: PatternLockColors,
  private val dotRadius: Float,
  private val lineWidth: Float,
  private val strokeWidth: Float,
  private val dotsState: State<List<Dot>>,
  private val gridState: State<VelsaNorState>,
  private val dotColor: MutableState<Color>,
  private val lineColor: MutableState<Color>,
  private val pathColor: MutableState<Color>,
) : Function1<DrawScope, Unit> {
  public override fun invoke(drawScope: DrawScope) {
    for (dot in dotsState.value) {
      // Connected dots use the dynamic dotColor and the others use the fixed style.dotColor. The
      // radius is half of dotRadius, so dotRadius acts as a diameter: 24 gives a circle of radius
      // 12.
      drawScope.drawCircle(
          color = if (gridState.value.connectedDots.contains(dot)) dotColor.value else style.dotColor,
          radius = dotRadius / 2.0F,
          center = dot.offset,
      )
      // This circle is drawn after the first, so it covers the first one's centre; with a
      // lineWidth of 8 its radius is 4.
      if (gridState.value.connectedDots.contains(dot)) {
        drawScope.drawCircle(
            color = lineColor.value,
            radius = lineWidth / 2.0F,
            center = dot.offset,
        )
      }
    }
    val currentDrag: Line = gridState.value.currentDrag
    val startOffset: Offset = currentDrag.start
    // The drag line is drawn when either endpoint is set; it is skipped only when both are
    // Offset.Unspecified.
    if (startOffset != Offset.Unspecified || currentDrag.end != Offset.Unspecified) {
      drawScope.drawLine(
          color = pathColor.value,
          start = currentDrag.start,
          end = currentDrag.end,
          strokeWidth = strokeWidth,
          cap = StrokeCap.Round,
      )
    }
    // Joined lines are drawn after the drag line, so they paint over it where the two overlap.
    for (line in gridState.value.selectedDots) {
      drawScope.drawLine(
          color = pathColor.value,
          start = line.start,
          end = line.end,
          strokeWidth = strokeWidth,
          cap = StrokeCap.Round,
      )
    }
  }
}
