/*
 * Composes one picker row, called by a lazy list with the item scope, the row index, the composer
 * and change flags. It looks up the item at index and emits a layout node whose size changes feed
 * a remembered NoteInputHandler, which writes the row height in dp to selectedState. Inside that
 * node it runs itemContent with LocalContentColor set to the picker's content colour.
 */
package app.notes.ui

import app.compiled.*

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

/** One row of a picker wheel (the items(...) content of PickerListContent). */
class LazyNoteItem(
    private val items: List<*>,
    private val density: Density,
    private val selectedState: MutableState<Dp>,
    private val listStyle: NumberPickerColors,
    private val itemContent: @Composable (LazyItemScope, Int, Any?) -> Unit,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? {
        val scope = p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        // When bits 2 and 4 of changed are both clear, one of them is set from composer.g(scope):
        // 4 if it returns true, 2 otherwise.
        val changedFlags = if ((changed and 6) == 0) {
            changed or (if (composer.g(scope)) 4 else 2)
        } else changed
        // The same is done for the index with bits 16 and 32, decided by composer.e(index).
        val changedFlags1 = if ((changed and 48) == 0) {
            changedFlags or (if (composer.e(index)) 32 else 16)
        } else changedFlags
        // 147 masks bits 1, 2, 16 and 128. The second argument is false only when bits 2, 16 and
        // 128 are set and bit 1 is clear, as with flags 146.
        if (composer.K(changedFlags1 and 1, (changedFlags1 and 147) != 146)) {
            // index must lie within items, or the list lookup throws.
            val item = items[index]
            composer.U(477658172)
            val composeModifier = Modifier
            composer.U(-1092968848)
            val shouldRecomposeDensity = composer.g(density)
            var rememberedValue = composer.H()
            // The size callback is rebuilt when composer.g(density) returns true or when nothing
            // was remembered yet, so a new Density gives a handler that converts with it.
            if (shouldRecomposeDensity || rememberedValue == Composer.Empty) {
                val callback = NoteInputHandler(0, density, selectedState)
                composer.f0(callback)
                rememberedValue = callback
            }
            @Suppress("UNCHECKED_CAST")
            val sizeCallback = rememberedValue as (IntSize) -> Unit
            composer.p(false)
            val mappedModifier = composeModifier.onSizeChanged(sizeCallback)
            val boxMeasurePolicy = ComposeNodes.box(Alignment.TopStart, false)
            val compositeKeyHash = composer.P
            val compositionLocalMap = composer.m()
            val composeModifier2 = ComposeNodes.materialize(composer, mappedModifier)
            val emitDirect = ComposeNodes.constructor()
            // If composer.a_3 is not an Applier, invalidApplier is called and a
            // NullPointerException is thrown, so no node is emitted.
            if (composer.a_3 !is Applier<*>) {
                ComposeNodes.invalidApplier()
                throw NullPointerException()
            }
            composer.Y()
            if (composer.O) {
                composer.l(emitDirect)
            } else {
                composer.i0()
            }
            composer.set(ComposeNodes.setMeasurePolicy(), boxMeasurePolicy)
            composer.set(ComposeNodes.setResolvedCompositionLocals(), compositionLocalMap)
            val setCompositeKeyHash = ComposeNodes.setCompositeKeyHash()
            if (composer.O || composer.H() != compositeKeyHash) {
                m2.G_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            composer.set(ComposeNodes.setModifier(), composeModifier2)
            val compositionLocal = LocalContentColor
            // The row's height is measured into selectedState; the content takes the picker's
            // content colour.
            composer.call {
                CompositionLocalProvider(
                    compositionLocal provides Color(listStyle.contentColor.toULong()),
                ) {
                    itemContent(scope, index, item)
                }
            }
            composer.p(true)
            composer.p(false)
        } else {
            composer.N()
        }
        return Unit
    }
}
