package app.grid

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compiled.call

/**
 * One colour cell of a lazy grid of colours (the item content DispatchLambda kinds 15 and 19 build):
 * a round swatch. Kind 1 hands the tapped colour to [extra] (a colour callback); kind 2 closes the
 * picker whose visibility [extra] holds.
 */
class GridItemContent(
    @JvmField val kind: Int,
    @JvmField val colors: List<*>,
    @JvmField val extra: Any?,
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        val color = colors[index] as Color
        val onClick: () -> Unit = if (kind == 1) {
            { (extra as (Color) -> Unit)(color) }
        } else {
            { (extra as MutableState<Boolean>).value = false }
        }
        composer.call {
            Box(Modifier.padding(4.dp).aspectRatio(1f).clip(CircleShape).background(color).clickable(onClick = onClick))
        }
    }
}
