/*
 * Emits four swatch boxes into the flow row it is given, each 72dp tall and filled with the
 * scheme's onContainer colour in the theme's small shape. weight(1f, true) splits each row's width
 * evenly among its items, so how many share a row depends on the flow row's own limit.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package j8

import app.compiled.*

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import androidx.compose.foundation.layout.FlowRowScope as O_2

import app.ui.accent.ColorScheme as AppColors
import app.ui.accent.LocalAccentColors as LocalAppColors

import androidx.compose.material3.Shapes as Q5_2

import androidx.compose.runtime.Composer as l
import androidx.compose.runtime.Composer as m_2

/** Four equally weighted colour swatches laid out inside a flow row. */
object ThemeSwatchRow : (Any?, Any?, Any?) -> Any? {

    @OptIn(ExperimentalLayoutApi::class)
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val flowRowScope = o as O_2
        val composer = o1 as l
        val changed = (o2 as Number).toInt()
        val dirty = if ((changed and 6) == 0) changed or (if ((composer as m_2).g(flowRowScope)) 4 else 2) else changed
        // The body is skipped only when the scope slot is 2, bit 0x10 is set, bit 0 is clear and
        // x() returns true.
        if ((dirty and 0x13) == 18 && (composer as m_2).x()) {
            composer.N()
        } else {
            // All four passes build the same swatch, and each pass reads the colour and shapes
            // again.
            for (index in 0 until 4) {
                val modifier = Modifier
                val composerImpl = composer as m_2
                composerImpl.U(80669495)
                val colors = composerImpl.k(LocalAppColors) as AppColors
                composerImpl.p(false)
                val color = colors.onContainer
                composerImpl.U(-304014299)
                val shapes: Q5_2 = composerImpl.call { MaterialTheme.shapes }
                composerImpl.p(false)
                val swatch = modifier.background(color, shapes.small).height(72f.dp)
                composer.call { Box(with(flowRowScope) { swatch.weight(1.0f, true) }) }
            }
        }
        return Unit
    }
}
