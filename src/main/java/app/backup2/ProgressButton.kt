/*
 * Draws a 56f bordered, clickable box with a surface-coloured background, whose border colour
 * distinguishes loading from idle. The border uses AppColors selectedBorder while loading and
 * border otherwise. onClick is always attached, and a check icon is drawn inside only when enabled
 * is true.
 */
package app.backup2

import Z.i3_2
import app.compiled.*
import app.compiled.names.*
import c0.V1_2
import icons.checkIcon
import theme.AppColors
import theme.LocalAppColors

class ProgressButton(
    val onClick: () -> Unit,
    val modifier: androidx.compose.ui.g_2,
    val loading: Boolean,
    val enabled: Boolean
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as c0.l
        // Skipping needs the low two flag bits to equal 2 and x() to return true; in every other
        // case the whole box is drawn again.
        if (((p2 as Number).toInt() and 3) == 2 && (composer as c0.m_2).x()) {
            composer.N()
        } else {
            val composerImpl = composer as c0.m_2
            val buttonColor: androidx.compose.ui.graphics.Color
            // Both branches read LocalAppColors the same way and differ only in their U number and
            // in the colour they keep.
            if (loading) {
                composerImpl.U(1474809184)
                composerImpl.U(80669495)
                val colors = composerImpl.k(LocalAppColors) as AppColors
                composerImpl.p(false)
                buttonColor = colors.selectedBorder
            } else {
                composerImpl.U(1474810448)
                composerImpl.U(80669495)
                val colors = composerImpl.k(LocalAppColors) as AppColors
                composerImpl.p(false)
                buttonColor = colors.border
            }
            composerImpl.p(false)
            val sized = androidx.compose.foundation.layout.G_2.j(modifier, 56f)
            val shape = N.g_2.a
            val bordered = w.u_2.a(s0.f_2.a(sized, shape), 1f, buttonColor, shape)
            composerImpl.U(80669495)
            val localColors = LocalAppColors
            val colors = composerImpl.k(localColors) as AppColors
            composerImpl.p(false)
            // onClick is passed here whatever the values of enabled and loading; enabled only
            // decides whether the check icon below is drawn.
            val clickable = androidx.compose.foundation.k.c(
                androidx.compose.foundation.d_2.a(bordered, colors.surface, v0.c0_2.a),
                false,
                null,
                V0.h_2(0),
                onClick,
                3
            )
            val measurePolicy = androidx.compose.foundation.layout.j_2.d(o0.d_2.a.e, false)
            val hash = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = androidx.compose.ui.f_2.c(clickable, composer)
            val factory = N0.i_2.a.b_4
            // Emit the layout node of the button box.
            if (composerImpl.a_3 !is c0.d_2<*>) {
                c0.i_2.a()
                throw NullPointerException()
            }
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.l(factory)
            } else {
                composerImpl.i0()
            }
            V1_2.a(N0.i_2.a.f, composer, measurePolicy)
            V1_2.a(N0.i_2.a.e_3, composer, localMap)
            val setHash = N0.i_2.a.g
            if (composerImpl.O || composerImpl.H() != hash) {
                m2.G_2.s(hash, composerImpl, hash, setHash)
            }
            V1_2.a(N0.i_2.a.d_4, composer, materialized)
            composerImpl.U(-346428595)
            // With enabled false, the box has only its border and background and no icon.
            if (enabled) {
                val icon = checkIcon()
                composerImpl.U(80669495)
                val iconColors = composerImpl.k(localColors) as AppColors
                composerImpl.p(false)
                i3_2.b(
                    icon,
                    null,
                    null,
                    iconColors.checkTint,
                    composer,
                    48,
                    4
                )
            }
            composerImpl.p(false)
            composerImpl.p(true)
        }
        return Unit
    }
}
