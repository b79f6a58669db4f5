package app.brush

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.backup.NoteStateUpdater
import app.backup2.GradientDrawer

/**
 * The drawing screen's brushes and the selected one. [D] and [v] are the names the compiled drawing
 * code reads them by. Colour and width changes replace the selected brush in the list.
 */
class BrushPalette(brushes: List<BrushState>) {
    val D = mutableStateListOf<BrushState>().apply { addAll(brushes) }
    private val current = mutableStateOf(brushes.first())

    /** The selected brush. */
    fun v(): BrushState = current.value

    fun select(brush: BrushState) {
        current.value = brush
    }

    fun selectColor(color: Color) = update(GradientDrawer(color.value.toLong(), 2)(current.value) as BrushState)

    fun selectStrokeWidth(width: Dp) = update(NoteStateUpdater(3, width.value)(current.value) as BrushState)

    /** Applies [change] to the selected brush (the compiled drawing code calls this A). */
    fun A(change: (Any?) -> Any?) = update(change(current.value) as BrushState)

    private fun update(brush: BrushState) {
        val index = D.indexOf(current.value)
        if (index >= 0) D[index] = brush
        current.value = brush
    }
}
