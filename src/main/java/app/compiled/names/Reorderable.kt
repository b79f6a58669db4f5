@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compiled.names

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import sh.calvin.reorderable.LazyCollectionItemInfo
import sh.calvin.reorderable.ReorderableLazyCollectionState

// sh.calvin.reorderable members under their compiled names; the private shouldItemMove is reached
// by reflection.

/** ReorderableLazyCollectionState.shouldItemMove (private). */
@Suppress("UNCHECKED_CAST")
internal val ReorderableLazyCollectionState<*>.i: (Rect, Rect) -> Boolean
    get() = ReorderableLazyCollectionState::class.java.getDeclaredField("shouldItemMove").also { it.isAccessible = true }.get(this) as (Rect, Rect) -> Boolean

/** ReorderableLazyCollectionState.reorderableKeys */
internal val ReorderableLazyCollectionState<*>.r: HashSet<Any?> get() = reorderableKeys

/** LazyCollectionItemInfo's data, offset and size by their compiled names. */
internal val LazyCollectionItemInfo<*>.a: Any? get() = this.data
internal fun LazyCollectionItemInfo<*>.b(): IntOffset = offset
internal fun LazyCollectionItemInfo<*>.c(): IntSize = size
