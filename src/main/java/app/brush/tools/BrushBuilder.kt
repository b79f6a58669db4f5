package app.brush.tools

import android.content.res.Resources
import android.util.TypedValue
import app.brush.BrushState
import com.raed.rasmview.brushtool.BrushConfig

/** Builds the canvas brush for a drawing brush: its width (dp, as pixels) and opacity. */
class BrushBuilder(private val resources: Resources) {
    /** The base size in dp the callers set before building. */
    var size = 24

    fun build(state: BrushState): BrushConfig = BrushConfig().apply {
        size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, state.strokeWidth, resources.displayMetrics)
        opacity = state.alpha
    }
}
