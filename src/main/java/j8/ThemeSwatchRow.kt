package j8

import E.O_2
import E.P_2

import J9.z_2

import L7.AppColors
import L7.LocalAppColors

import Z.Q5_2
import Z.l3_2

import androidx.compose.foundation.layout.G_2
import androidx.compose.foundation.layout.j_2

import c0.l
import c0.m_2

/** Four equally weighted colour swatches laid out inside a flow row. */
object ThemeSwatchRow : W9.f_2 {

    /**
     * Arguments come in untyped and are cast straight away, so a caller passing other types fails
     * with a ClassCastException.
     */
    override fun a(o: Any?, o1: Any?, o2: Any?): Any? {
        val flowRowScope = o as O_2
        val composer = o1 as l
        val changed = (o2 as Number).toInt()
        // When bits 0x6 of changed are 0, the scope is compared here and marked 4 if it differs or
        // 2 if it is the same.
        val dirty = if ((changed and 6) == 0) changed or (if ((composer as m_2).g(flowRowScope)) 4 else 2) else changed
        // 18 means bits 1 and 4 are set and bit 0 is clear, so the scope is unchanged with no
        // forced pass and drawing is skipped.
        if ((dirty and 0x13) == 18 && (composer as m_2).x()) {
            composer.N()
        } else {
            // The four swatches all pass the same 1.0 weight argument, so none is favoured over
            // another.
            for (index in 0 until 4) {
                val modifier = androidx.compose.ui.g_2.a.q
                val composerImpl = composer as m_2
                composerImpl.U(80669495)
                val colors = composerImpl.k(LocalAppColors) as AppColors
                composerImpl.p(false)
                val color = colors.onContainer
                composerImpl.U(-304014299)
                val shapes: Q5_2 = l3_2.b(composerImpl)
                composerImpl.p(false)
                val swatch = G_2.c(androidx.compose.foundation.d_2.a(modifier, color, shapes.b), 72f)
                j_2.a((flowRowScope as P_2).a(swatch, 1.0f, true), composer, 0)
            }
        }
        return z_2.a
    }
}
