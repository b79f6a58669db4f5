package widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compiled.call
import app.model.ImageState
import app.notes.ui3.ColorChip

// The search screen's colour chips and chip click, under the names its compiled chip rows use.

/** A chip's click: hands [item] to [onClick] (kind 17 a colour chip, 18 a type chip). */
class SelectAction(val kind: Int, val onClick: Function1<*, *>, val item: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onClick as (Any?) -> Unit)(item)
    }
}

/** The colour chips of the search screen, called as compiled code calls them. */
object OptionChips {
    /** A round swatch of the note colour [item], ringed when [selected]. */
    @JvmStatic
    fun optionChip(selected: Boolean, item: ImageState, onClick: () -> Any?, modifier: Modifier?, composer: Composer, changed: Int) =
        composer.call { ColorChip(selected, item, { onClick() }, modifier ?: Modifier) }
}

