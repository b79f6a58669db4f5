/*
 * Forwards a Drawable's invalidate and schedule callbacks by kind: kind 0 treats target as a
 * DrawablePainter, any other kind casts it to DefaultColors. A kind that does not match the target
 * type fails with ClassCastException at the first callback.
 */
package app.painter

import android.graphics.drawable.Drawable
import u0.j_2
import u0.k
import Y2.DefaultColors

class DrawableCallbackRelay(val kind: Int, val target: Any) : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
        when (kind) {
            0 -> {
                val painter = target as DrawablePainter
                // Bumping the counter makes code that reads it, such as the painter's draw, run
                // again.
                painter.invalidationCount.value += 1
                val drawShadowBitmap = painter.drawable
                // Intrinsic size is read again because the drawable may have changed it; a
                // negative width or height means it has none.
                val drawShow = (if (drawShadowBitmap.intrinsicWidth >= 0 && drawShadowBitmap.intrinsicHeight >= 0) {
                val drawShadowOverlay = k.a(drawShadowBitmap.intrinsicWidth, drawShadowBitmap.intrinsicHeight)
                drawShadowOverlay
            } else {
                // Unspecified size: both packed dimensions are NaN
                9205357640488583168L
            })
                painter.size.value = j_2(drawShow)
            }
            else -> (target as DefaultColors).invalidateSelf()
        }
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
        when (kind) {
            // The time is on the uptime clock as postAtTime expects; unscheduling removes from the
            // same handler.
            0 -> ReviewClickLambda.mainHandler.value.postAtTime(what, time)
            else -> (target as DefaultColors).scheduleSelf(what, time)
        }
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        when (kind) {
            0 -> ReviewClickLambda.mainHandler.value.removeCallbacks(what)
            else -> (target as DefaultColors).unscheduleSelf(what)
        }
    }
}
