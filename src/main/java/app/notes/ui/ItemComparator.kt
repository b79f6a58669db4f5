package app.notes.ui

import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan

/**
 * Span of an item in the staggered grid: items before (total - windowSize) take the full line.
 */
class ItemComparator(
    private val total: Int,
    private val windowSize: Int,
    private val kind: Int
) : (Int, Any?) -> StaggeredGridItemSpan {

    override fun invoke(index: Int, item: Any?): StaggeredGridItemSpan {
        // E.g. total 10, windowSize 4: indices 0 to 5 take the full line, and 6 on take one lane.
        return if (index < total - windowSize) StaggeredGridItemSpan.FullLine else StaggeredGridItemSpan.SingleLane
    }
}
