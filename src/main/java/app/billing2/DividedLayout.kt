/*
 * Serves as a layout measure function: it measures the single child with the incoming constraints,
 * reports the child's own width and height, and places it through LayoutAction mode 0, lowered by
 * an offset taken from sizeSource.
 */
package app.billing2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/** Measures the child and places it lower by the source value divided by [divisor]. */
class DividedLayout(
    private val sizeSource: w.L0_2
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    private val divisor: Int = 2

    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        val size = sizeSource.f()
        // With divisor 2, a source value of 31 gives offset 15, because integer division drops the
        // remainder.
        val offset = if (divisor > 0) {
            size / divisor
        } else {
            size
        }
        @Suppress("UNCHECKED_CAST")
        val placement = LayoutAction(placeable, offset, 0) as Placeable.PlacementScope.() -> Unit
        return scope.layout(placeable.width, placeable.height, emptyMap(), placement)
    }
}
