package app.notes.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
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
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        p1: LazyItemScope,
        p2: Int,
        p3: Composer,
        p4: Int,
    ) {
        val scope = p1
        val index = p2
        val composer = p3
        val changed = p4
        // If neither bit 2 nor bit 4 is given for scope, the composer is asked: 4 means changed
        // and 2 means unchanged.
        val changedFlags = if ((changed and 6) == 0) {
            changed or (if (composer.changed(scope)) 4 else 2)
        } else changed
        // This is the same check for index, using 32 for changed and 16 for unchanged.
        val changedFlags1 = if ((changed and 48) == 0) {
            changedFlags or (if (composer.changed(index)) 32 else 16)
        } else changedFlags
        // The body runs when the flags show a change or the composer is not skipping. Otherwise
        // the group is skipped.
        if ((changedFlags1 and 147) != 146 || !composer.skipping) {
            // An index outside items throws here.
            val item = items[index]
            composer.startReplaceGroup(477658172)
            val composeModifier = Modifier
            composer.startReplaceGroup(-1092968848)
            val shouldRecomposeDensity = composer.changed(density)
            var rememberedValue = composer.rememberedValue()
            // A new callback is built only when density changed or nothing has been remembered
            // yet. Otherwise the stored instance is reused across recompositions.
            if (shouldRecomposeDensity || rememberedValue == Composer.Empty) {
                val callback = NoteInputHandler(0, density, selectedState)
                composer.updateRememberedValue(callback)
                rememberedValue = callback
            }
            @Suppress("UNCHECKED_CAST")
            val sizeCallback = rememberedValue as (IntSize) -> Unit
            // This closes the group opened by startReplaceGroup(-1092968848).
            composer.endReplaceGroup()
            val mappedModifier = composeModifier.onSizeChanged(sizeCallback)
            // The row's height is measured into selectedState; the content takes the picker's
            // content colour.
            composeIn(composer) {
                Box(mappedModifier) {
                    CompositionLocalProvider(LocalContentColor provides Color(listStyle.contentColor.toULong())) {
                        itemContent(scope, index, item)
                    }
                }
            }
            // This closes the group opened by startReplaceGroup(477658172).
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
