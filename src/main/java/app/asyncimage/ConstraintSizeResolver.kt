/*
 * Acts both as a size source and as a layout modifier. Every measure pass publishes its
 * constraints, then measures the child and places it unchanged at the origin. Meanwhile size
 * suspends until constraints with a non-zero size arrive. Each bounded maximum becomes a pixel
 * size, and each unbounded one becomes UNSPECIFIED.
 */
package app.asyncimage

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import app.sizing.Size2
import app.sizing.SizeResolver
import app.util.checkPixels
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

/**
 * A [SizeResolver] that resolves the size from the constraints of the layout it measures.
 */
class ConstraintSizeResolver : SizeResolver, LayoutModifier {

    /**
     * Keeps only the latest constraints, so a later size call reads the most recent measure pass,
     * and tryEmit never fails.
     */
    private val sizeFlow = run {
        val widthSwitch = 1
        MutableSharedFlow<Constraints>(
            replay = widthSwitch,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }

    override suspend fun size(): Size2 {
        val constraints = sizeFlow.first { !it.isZero }
        val width = constraints.maxWidth
            .let {
                // For example, maxWidth 300 with maxHeight Infinity resolves to Pixels(300) by
                // UNSPECIFIED.
                if (it != Constraints.Infinity) {
                    checkPixels(it)
                    Size2.Pixels(it)
                } else {
                    Size2.UNSPECIFIED
                }
            }
        val height = constraints.maxHeight
            .let {
                if (it != Constraints.Infinity) {
                    checkPixels(it)
                    Size2.Pixels(it)
                } else {
                    Size2.UNSPECIFIED
                }
            }
        return Size2(width, height)
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // Emitted before measuring, so a suspended size call can resume with these constraints.
        sizeFlow.tryEmit(constraints)
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }
}
