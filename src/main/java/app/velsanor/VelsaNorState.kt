/*
 * Holds the grid's drawing state as Compose snapshot state: the joined lines, the connected dots
 * and the current drag line. Readers such as DrawDotsAction therefore see every change, and
 * isNearDot provides the hit test around each dot.
 */
package app.velsanor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList

public class VelsaNorState(
  public val radius: Float,
  public val dots: List<Dot>,
) {
  public val selectedDots: SnapshotStateList<Line> = SnapshotStateList()

  public val connectedDots: SnapshotStateList<Dot> = SnapshotStateList()

  public val currentDragState: MutableState<Line> = mutableStateOf(Line.Unspecified)

  public val currentDrag: Line
    get() = currentDragState.value

  public fun isNearDot(
    dot: Dot,
    x: Float,
    y: Float,
  ): Boolean {
    val dotX: Float = dot.offset.x
    val dotY: Float = dot.offset.y
    // The hit test uses a square, not a circle. With radius 20 and a dot at (100, 100), the point
    // (119, 119) counts as near even though it lies about 27 away.
    return x <= dotX + this.radius && dotX - this.radius <= x && y <= dotY + this.radius && dotY - this.radius <= y
  }
}
