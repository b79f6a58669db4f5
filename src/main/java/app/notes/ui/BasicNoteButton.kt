package app.notes.ui

import androidx.compose.ui.Modifier
import app.ads.base.WidgetPreconditions

class BasicNoteButton(
    private val containerColor: app.cache.actions.A_2?,
    private val width: Float,
    private val baselineShift: B0.e_2,
    private val buttonText: String,
    private val alwaysEnabled: Boolean,
) : W9.f_2 {
    override fun a(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        p1 as E.o0_2
        val composer = p2 as c0.l
        val changed = (p3 as Number).toInt()
        if ((changed and 17) == 16 && (composer as c0.m_2).x()) {
            composer.N()
        } else {
            // A null containerColor passes null through to c0_2.b.
            val composeModifier2 = if (containerColor != null) {
                val composeModifier = containerColor.a_3
                // When not alwaysEnabled, the color goes through A_2.c with 0.35f before it is
                // wrapped.
                val composeModifier3 = if (!alwaysEnabled) {
                    app.cache.actions.A_2.c(0.35f, composeModifier)
                } else composeModifier
                app.cache.actions.B_2.a.a(composeModifier3)
            } else null
            val modifier = Modifier
            w.c0_2.b(
                baselineShift,
                buttonText,
                WidgetPreconditions.thenIf(modifier, !width.isNaN(), androidx.compose.foundation.layout.G_2.j(modifier, width)),
                composeModifier2,
                composer,
                0,
                56,
            )
        }
        return Unit
    }
}
