// Compiled (R8) names in package app.animation (sh.calvin.reorderable, named app.animation by the de-obfuscator), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.animation

/** LazyCollectionItemInfo (a() = key) */
internal typealias E_2 = sh.calvin.reorderable.LazyCollectionItemInfo<*>
/** ReorderableLazyCollectionState (i = shouldItemMove, r = reorderableKeys) */
internal typealias B_2 = sh.calvin.reorderable.ReorderableLazyCollectionState<*>

/** The drag-stop animation coroutine of ReorderableLazyCollectionState.onDragStop (its compiled lambda class) */
internal fun A_2(state: B_2, startOffset: androidx.compose.ui.geometry.Offset, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    app.compiled.names.CompiledReorderable.onDragStopAnimation(state, startOffset)

/** The scroll-stop coroutine of Scroller.tryStop (its compiled lambda class) */
internal fun O_2(scroller: sh.calvin.reorderable.Scroller, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    app.compiled.names.CompiledReorderable.tryStopCoroutine(scroller)
