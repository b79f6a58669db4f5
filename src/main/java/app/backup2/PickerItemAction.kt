/*
 * Bundles picker scroll clicks and a descriptor factory into one function object whose untyped
 * fields are reinterpreted by mode. Modes 0 and 1 each launch a coroutine in the stored scope that
 * scrolls the stored LazyListState to index at offset 0, returning Unit without waiting for the
 * scroll; any other mode returns an array of serial descriptors.
 */
package app.backup2

import androidx.compose.foundation.lazy.LazyListState
import app.ui.SharedLambdas
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

// Modes 0 and 1 scroll a picker to an item; mode 2 builds one descriptor per element name.
internal class PickerItemAction : () -> Any? {
    val mode: Int
    val index: Int
    val target: Any?
    val owner: Any?

    constructor(scope: CoroutineScope, state: LazyListState, index: Int, mode: Int) {
        this.mode = mode
        this.target = scope
        this.owner = state
        this.index = index
    }

    /**
     * Here index holds the element count, target the name prefix and owner the parent descriptor,
     * with mode fixed at 2.
     */
    constructor(nodes: Int, source: String, holder: SerialDescriptor) {
        this.mode = 2
        this.index = nodes
        this.target = source
        this.owner = holder
    }

    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                val item = owner as LazyListState
                (target as CoroutineScope).launch {
                    PickerAttachedCloneCoroutine(item, index)
                }
                Unit
            }
            1 -> {
                val picker = owner as LazyListState
                (target as CoroutineScope).launch {
                    PickerDetachCloneCoroutine(picker, index)
                }
                Unit
            }
            else -> {
                val source = target as String
                val holder = owner as SerialDescriptor
                // For nodes 2, source "a" and element names x and y, this yields descriptors "a.x"
                // and "a.y", both of OBJECT kind with the SharedLambdas builder; a count above
                // holder's element count makes getElementName throw.
                Array(index) { child ->
                    buildSerialDescriptor(
                        "$source.${holder.getElementName(child)}",
                        StructureKind.OBJECT,
                        builder = SharedLambdas(19)
                    )
                }
            }
        }
    }
}
