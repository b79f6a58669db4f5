package app.notes.ui

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.runtime.currentComposer
import app.model.Media

/**
 * Staggered grid content of the image strip: the first [startIndex] items, where the first
 * (startIndex - endIndex) of them take the full line.
 */
class StaggeredGridContent(
    private val items: List<Any?>,
    private val startIndex: Int,
    private val endIndex: Int,
    private val itemSpacing: Float,
    private val leadingAction: ((Any?) -> Any?)?,
    private val trailingAction: (Any?) -> Any?,
    private val reverse: Boolean
) : (LazyStaggeredGridScope) -> Unit {

    override fun invoke(p1: LazyStaggeredGridScope) {
        // The strip shows the first startIndex items.
        val slice = items.take(startIndex)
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
            @Suppress("UNCHECKED_CAST")
            GalleryPage(
                slice as List<Media>,
                endIndex,
                itemSpacing,
                startIndex,
                items as List<Media>,
                leadingAction as ((Media) -> Unit)?,
                trailingAction as (Media) -> Boolean,
                reverse
            )(this, index, currentComposer, 0)
        }
    }
}
