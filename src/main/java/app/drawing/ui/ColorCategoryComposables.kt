package app.drawing.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.brush.BrushPalette
import app.compiled.call
import app.mail.ToggleState

/**
 * The drawing screen's composables (DrawingComposablesKt.kt) under the names its compiled lambdas
 * call them by, each called with the lambda's composer.
 */
object ColorCategoryComposables {
    /** A visibility flag's current value. */
    fun isVisible(state: MutableState<Any?>): Boolean = state.value as Boolean

    /** The colour grid (BrushList). */
    fun contentColumn(palette: BrushPalette, modifier: Modifier?, composer: Composer, changed: Int) =
        composer.call { BrushList(palette, modifier ?: Modifier) }

    /** The space that keeps the panel clear of the navigation bar. */
    fun bottomSpacer(changed: Int, composer: Composer) =
        composer.call { Spacer(Modifier.fillMaxWidth().padding(WindowInsets.navigationBars.asPaddingValues())) }

    /** The tools panel (ToolsPanel); null modifier and shape take its defaults. */
    fun animatedContent(state: ToggleState, palette: BrushPalette, modifier: Modifier?, shape: Shape?, composer: Composer, changed: Int) =
        composer.call { if (shape == null) ToolsPanel(state, palette, modifier ?: Modifier) else ToolsPanel(state, palette, modifier ?: Modifier, shape) }

    /** The sheet's handle (ExpandableIcon) in [color]. */
    fun swipeBackground(state: ToggleState, color: Long, composer: Composer, changed: Int) =
        composer.call { ExpandableIcon(state, Color(color.toULong())) }

    /** The palette tabs (PaletteTabs); picking a tab runs [onSwipe]. */
    fun swipeContent(palette: BrushPalette, onSwipe: () -> Any?, modifier: Modifier?, composer: Composer, changed: Int) =
        composer.call { PaletteTabs(palette) { onSwipe() } }
}

/** Toggles the tools sheet (a palette tab was picked). */
class SwipeAction(val state: ToggleState, val kind: Int) : () -> Unit {
    override fun invoke() = state.setState(!state.getState())
}
