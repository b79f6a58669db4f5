/*
 * Text span that draws the characters it covers as filled or outlined text, following a DrawStyle.
 * FillStyle only switches the paint to fill. A StrokeStyle also copies its width, miter, join and
 * cap onto the paint. Any other style leaves the paint unchanged.
 */
package app.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import app.drawing.DrawStyle
import app.drawing.FillStyle
import app.drawing.StrokeStyle
import app.cache.actions.CapType
import app.cache.actions.JoinType

class DrawStyleSpan(val style: DrawStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        if (paint == null) return
        val s = style
        if (s == FillStyle) {
            paint.style = Paint.Style.FILL
        } else if (s is StrokeStyle) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = s.width
            paint.strokeMiter = s.miter
            paint.strokeJoin = when {
                // Join codes 0, 1 and 2 select miter, round and bevel, and any other code falls
                // back to miter. Cap codes work the same way, with butt as the fallback.
                JoinType.matches(s.join, 0) -> Paint.Join.MITER
                JoinType.matches(s.join, 1) -> Paint.Join.ROUND
                JoinType.matches(s.join, 2) -> Paint.Join.BEVEL
                else -> Paint.Join.MITER
            }
            paint.strokeCap = when {
                CapType.matches(s.cap, 0) -> Paint.Cap.BUTT
                CapType.matches(s.cap, 1) -> Paint.Cap.ROUND
                CapType.matches(s.cap, 2) -> Paint.Cap.SQUARE
                else -> Paint.Cap.BUTT
            }
            // Setting the path effect to null removes any effect already on the paint, so outlines
            // draw as solid strokes.
            paint.pathEffect = null
        }
    }
}
