package app.notes.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp

/**
 * Draws the picker with the band of its middle item: the band is cleared, the content is drawn,
 * then the selected container colour and the container colour are blended over the band.
 */
class ShadowDrawer(
    private val offsetDp: Dp,
    private val widthFraction: Int,
    private val shadowLayers: NumberPickerColors,
) : Function1<Any?, Any?> {
    override fun invoke(
        p1: Any?,
    ): Any? {
        val drawScope = p1 as ContentDrawScope
        val modifier = drawScope
        // Size and offset are packed as two float bit patterns in one long (x high, y low)
        val width = modifier.size.width
        val height = with(modifier) { offsetDp.toPx() }
        // Width goes in the high 32 bits and height in the low 32 bits, so the two float bit
        // patterns fit in one long.
        val size = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        // Top is the height times widthFraction. For example, a height of 10 with widthFraction 2
        // gives a top of 20.
        val top = Float.fromBits((size and 0xffffffffL).toInt()) * widthFraction.toFloat()
        // The left edge is always 0 and only the vertical offset moves.
        val topLeft = (0.0f.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
        drawScope.drawRect(Color.Black, Offset(Float.fromBits((topLeft shr 32).toInt()), top), Size(width, height), blendMode = BlendMode.Clear)
        modifier.drawContent()
        drawScope.drawRect(Color(shadowLayers.selectedContainerColor.toULong()), Offset(0f, top), Size(width, height), blendMode = BlendMode.Xor)
        drawScope.drawRect(Color(shadowLayers.containerColor.toULong()), Offset(0f, top), Size(width, height), blendMode = BlendMode.DstOver)
        return Unit
    }
}
