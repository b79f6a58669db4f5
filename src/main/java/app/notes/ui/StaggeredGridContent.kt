package app.notes.ui

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope

/**
 * Staggered grid content: the items from [startIndex] on, where the first
 * (startIndex - endIndex) of them take the full line.
 */
class StaggeredGridContent(
    private val items: List<Any?>,
    private val startIndex: Int,
    private val endIndex: Int,
    private val itemSpacing: Float,
    private val leadingAction: (Any?) -> Any?,
    private val trailingAction: (Any?) -> Any?,
    private val reverse: Boolean
) : (LazyStaggeredGridScope) -> Unit {

    override fun invoke(p1: LazyStaggeredGridScope) {
        // Indices below are relative to this slice, so index 0 is items[startIndex].
        val slice = items.drop(startIndex)
        // Slice positions below startIndex - endIndex take the full line, and the rest take one
        // lane.
        val span = ItemComparator(startIndex, endIndex, 0)
        val count = slice.size
        val contentType = ItemAccessor(0, slice)
        val spanOfIndex = KeyedItemMapper(span, slice, 0)

        // With a null key, items are identified by position.
        p1.items(
            count = count,
            key = null,
            contentType = contentType,
            span = spanOfIndex
        ) { index ->
            NullContent(
                slice,
                endIndex,
                itemSpacing,
                startIndex,
                items,
                leadingAction,
                trailingAction,
                reverse,
                index
            )
        }
    }
}
