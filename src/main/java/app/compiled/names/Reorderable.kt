/*
 * Exposes members of the reorderable library's collection state, item scope, Scroller and item
 * info under short names. Internal members are read directly because the visibility checks are
 * suppressed; private ones are reached by Java reflection with isAccessible set. Properties the
 * library declares by delegation are read through their "$delegate" fields, which return the
 * backing MutableState so callers can read or write drag state themselves. Every reflective getter
 * looks up its field or method again on each access; only the state's Class is kept.
 * CompiledReorderable builds the library's own coroutine blocks for onDragStop and
 * Scroller.tryStop, which callers can launch in the scope read by b.
 */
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
/**
 * The item's offset and size are functions here, while its data is the property a.
 */
internal fun LazyCollectionItemInfo<*>.b(): IntOffset = offset
internal fun LazyCollectionItemInfo<*>.c(): IntSize = size

/** Reads the private field [name] of [target]. */
private fun <T> Any.reflect(owner: Class<*>, name: String): T {
    // The cast to T is unchecked because of erasure, so a wrong T fails at the caller's use of the
    // value, not inside this function.
    @Suppress("UNCHECKED_CAST")
    return owner.getDeclaredField(name).also { it.isAccessible = true }.get(this) as T
}

/**
 * getDeclaredField and getDeclaredMethod only see members declared on this exact class, not
 * inherited ones, so every private lookup on the state goes through it.
 */
private val stateClass = ReorderableLazyCollectionState::class.java

/** ReorderableCollectionItemScopeImpl's reorderable state (private). */
internal val sh.calvin.reorderable.ReorderableCollectionItemScopeImpl.a: ReorderableLazyCollectionState<*>
    get() = reflect(sh.calvin.reorderable.ReorderableCollectionItemScopeImpl::class.java, "reorderableLazyCollectionState")

/** ReorderableLazyCollectionState's private members by compiled name. */
internal fun ReorderableLazyCollectionState<*>.d(): DraggingItemInfo? =
    (stateClass.getDeclaredMethod("getDraggingItemLayoutInfo").also { it.isAccessible = true }.invoke(this) as LazyCollectionItemInfo<*>?)?.let { DraggingItemInfo(it) }

/** The dragging item's layout info: a() = index, b() = offset (the library's type is internal). */
class DraggingItemInfo internal constructor(private val info: LazyCollectionItemInfo<*>) {
    /**
     * The index of the item being dragged.
     */
    fun a(): Int = info.index
    /**
     * The dragged item's layout offset.
     */
    fun b(): IntOffset = info.offset
}
/**
 * Read directly, since the member is internal and reachable under the suppressed checks.
 */
internal fun ReorderableLazyCollectionState<*>.e(): androidx.compose.ui.geometry.Offset = draggingItemOffset
/**
 * These six return the MutableState behind each delegated property, typed Any?, so callers cast
 * the value; setting it changes what the library itself reads next.
 */
internal val ReorderableLazyCollectionState<*>.k: androidx.compose.runtime.MutableState<Any?> get() = reflect(stateClass, "draggingItemKey\$delegate")
internal val ReorderableLazyCollectionState<*>.s: androidx.compose.runtime.MutableState<Any?> get() = reflect(stateClass, "previousDraggingItemKey\$delegate")
internal val ReorderableLazyCollectionState<*>.m: androidx.compose.runtime.MutableState<Any?> get() = reflect(stateClass, "draggingItemDraggedDelta\$delegate")
internal val ReorderableLazyCollectionState<*>.n: androidx.compose.runtime.MutableState<Any?> get() = reflect(stateClass, "draggingItemInitialOffset\$delegate")
internal val ReorderableLazyCollectionState<*>.o: androidx.compose.runtime.MutableState<Any?> get() = reflect(stateClass, "oldDraggingItemIndex\$delegate")
internal val ReorderableLazyCollectionState<*>.p: androidx.compose.runtime.MutableState<Any?> get() = reflect(stateClass, "predictedDraggingItemOffset\$delegate")
/**
 * The coroutine scope the state was built with, where blocks such as the onDragStop one can be
 * launched.
 */
internal val ReorderableLazyCollectionState<*>.b: kotlinx.coroutines.CoroutineScope get() = reflect(stateClass, "scope")
internal val ReorderableLazyCollectionState<*>.f: sh.calvin.reorderable.Scroller get() = reflect(stateClass, "scroller")

/** Scroller's coroutine scope (private). */
internal val sh.calvin.reorderable.Scroller.b: kotlinx.coroutines.CoroutineScope get() = reflect(sh.calvin.reorderable.Scroller::class.java, "scope")

/** IntOffset's packed value. */
val androidx.compose.ui.unit.IntOffset.a_3: Long get() = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)

/** The library's own coroutine classes of onDragStop and Scroller.tryStop (package-private, built by reflection). */
internal object CompiledReorderable {
    // The constructor takes the state, the start offset as its packed Long and a null
    // continuation; the instance is cast to a suspend block so it can be launched like any lambda.
    @Suppress("UNCHECKED_CAST")
    fun onDragStopAnimation(state: ReorderableLazyCollectionState<*>, startOffset: androidx.compose.ui.geometry.Offset): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
        Class.forName("sh.calvin.reorderable.ReorderableLazyCollectionState\$onDragStop\$1")
            .getDeclaredConstructor(stateClass, java.lang.Long.TYPE, kotlin.coroutines.Continuation::class.java)
            .also { it.isAccessible = true }
            .newInstance(state, startOffset.packedValue, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit

    // Same pattern for Scroller.tryStop: the scroller and a null continuation, returned as a
    // launchable suspend block.
    @Suppress("UNCHECKED_CAST")
    fun tryStopCoroutine(scroller: sh.calvin.reorderable.Scroller): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
        Class.forName("sh.calvin.reorderable.Scroller\$tryStop\$1")
            .getDeclaredConstructor(sh.calvin.reorderable.Scroller::class.java, kotlin.coroutines.Continuation::class.java)
            .also { it.isAccessible = true }
            .newInstance(scroller, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
}
