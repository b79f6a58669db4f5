/*
 * Adapts an Android Drawable to the b_2 painter base, copying alpha, color filter and layout
 * direction onto it. Its size starts from the drawable's intrinsic dimensions and is refreshed by
 * DrawableCallbackRelay on every invalidation, which also bumps invalidationCount so drawing
 * repeats. b() attaches the relay and starts animation; c() and d() stop it and detach, so
 * invalidations only arrive between b() and d().
 */
package app.painter

import A0.b_2
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import c0.C1
import c0.j1_2
import kotlin.math.roundToInt
import app.units.t_2
import u0.j_2
import u0.k
import app.cache.actions.B_2
import app.cache.actions.d_2
import x0.g_2

class DrawablePainter(val drawable: Drawable) : b_2(), j1_2 {
    val invalidationCount = C1.g(0)
    val size = C1.g(
        j_2(
            if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
                k.a(drawable.intrinsicWidth, drawable.intrinsicHeight)
            } else {
                // Unspecified size: both packed dimensions are NaN
                9205357640488583168L
            }
        )
    )
    /**
     * Lazy so one relay is created and reused across b() calls; d() clears the drawable's callback
     * but keeps the relay.
     */
    val callback = lazy { DrawableCallbackRelay(0, this@DrawablePainter) }

    init {
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            // Drawables without an intrinsic size keep their bounds until the first draw sets
            // them.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun a(alpha: Float): Boolean {
        // Maps 0..1 to 0..255, e.g. 0.5 gives 127.5, rounded to 128; out-of-range values are
        // clamped.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun e(colorFilter: B_2?): Boolean {
        drawable.colorFilter = colorFilter?.a_3
        return true
    }

    override fun f(layoutDirection: t_2) {
        // Ordinal 0 or 1 passes through as the Android layout direction value; any other ordinal
        // throws.
        drawable.layoutDirection = when (layoutDirection.ordinal) {
            0 -> 0
            1 -> 1
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun b() {
        drawable.callback = callback.value
        // The restart flag is true, so animations begin again from the start each time.
        drawable.setVisible(true, true)
        if (drawable is Animatable) drawable.start()
    }

    override fun c() {
        // Same teardown as d().
        d()
    }

    override fun d() {
        if (drawable is Animatable) drawable.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun h(): Long = size.value.a

    override fun g_2.i() {
        val canvas = this.K().a()
        // Read so that drawing is redone whenever the drawable invalidates
        invalidationCount.value
        val intrinsicWidth = j_2.d(this.h()).roundToInt()
        val intrinsicHeight = j_2.b(this.h()).roundToInt()
        // Bounds are reset on every draw from the width and height unpacked from h(), rounded to
        // whole pixels.
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        // The finally pairs canvas.l() with canvas.j() even when draw throws.
        try {
            canvas.l()
            drawable.draw(d_2.a(canvas))
        } finally {
            canvas.j()
        }
    }
}
