/*
 * Draws the drawing screen's two option rows from one BrushPalette. Toolbar shows a swatch for
 * each entry of palette.D. The ring marks the entry equal to palette.v(), and a tap passes the
 * brush to palette.select. ToolOptionsContent shows the stroke widths as dots and passes a tapped
 * width to palette.selectStrokeWidth. Both read the palette again each time they compose, so a
 * selection shows up on the next recomposition.
 */
package drawing

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.brush.BrushPalette
import app.compiled.call

/** The drawing screen's brush bar (AccentContentLambda kind 3 calls it in compiled form). */
object DrawingControls {
    /** One button per brush (in its colour, the selected one ringed), then the paint-options button. */
    fun Toolbar(palette: BrushPalette, showPaintOptions: () -> Unit, composer: Composer, changed: Int) = composer.call {
        // The outer row fills the width and centres its children vertically. The inner row gets
        // all the space the icon button leaves.
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Because of weight(1f), the swatches spread evenly across the space left of the
            // options button.
            Row(Modifier.weight(1f), horizontalArrangement = Arrangement.SpaceEvenly) {
                palette.D.forEach { brush ->
                    val ring = if (brush == palette.v()) Color.Gray else Color.Transparent
                    // Modifier order sets the sizes. The 32dp box draws a 2dp ring, then 4dp of
                    // padding leaves a 24dp coloured disc inside it, with a gap between.
                    Box(Modifier.padding(4.dp).size(32.dp).border(2.dp, ring, CircleShape).padding(4.dp)
                        .background(brush.color, CircleShape).clickable { palette.select(brush) })
                }
            }
            // The icon has no content description, so accessibility services announce nothing for
            // this button.
            IconButton(onClick = showPaintOptions) { Icon(Icons.Default.MoreVert, contentDescription = null) }
        }
    }
}

/** The paint options under the bar: the stroke widths to pick from (hidden for the eraser). */
class ToolOptionsContent(val palette: BrushPalette) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) = composer.call {
        Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            // Each width is both the value picked and the size of its preview dot.
            listOf(2, 4, 8, 16, 24, 32).forEach { width ->
                val ring = if (palette.v().strokeWidth == width.toFloat()) Color.Gray else Color.Transparent
                // The width is matched as a float against strokeWidth, but it is passed on as dp.
                Box(Modifier.size(40.dp).border(1.5.dp, ring, CircleShape).clickable { palette.selectStrokeWidth(width.dp) },
                    contentAlignment = Alignment.Center) {
                    // The dot diameter uses integer division: width 2 gives 3dp and width 32 gives
                    // 18dp, so every dot fits in the 40dp circle.
                    Box(Modifier.size((width / 2 + 2).dp).background(Color.DarkGray, CircleShape))
                }
            }
        }
    }
}
