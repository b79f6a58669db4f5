package app.premium

import app.icons.ArrowRightIcon
import app.ui.accent.AccentColors
import app.ui.accent.LocalAccentColors

/**
 * Shows label followed by a right arrow, with both colors taken from the current AccentColors.
 */
class SettingsOptionContent(val label: String) : W9.f_2 {
    override fun a(o: Any?, o1: Any?, o2: Any?): Any? {
        o as E.o0_2
        val composer = o1 as c0.l
        val changed = (o2 as Number).toInt()
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16 && (composer as c0.m_2).x()) {
            (composer as c0.m_2).N()
        } else {
            val composerImpl = composer as c0.m_2
            val textStyle: Y0.Y_2 = app.util.RequestUtils.runAndRestore(composerImpl, -1488416254, composerImpl, false).k
            // Each read of LocalAccentColors sits between the same U(80669495) and p(false) calls.
            // Keep that pair together when moving either read.
            composerImpl.U(80669495)
            val accentLocal: c0.S1_2 = LocalAccentColors
            val accentColors = composerImpl.k(accentLocal) as AccentColors
            composerImpl.p(false)
            val textColor = accentColors.textColor
            val fontWeight = c1.D_2.J
            val modifier = androidx.compose.foundation.layout.B_2.k(androidx.compose.ui.g_2.a.q, 0.0f, 0.0f, 4.0f, 0.0f, 11)
            Z.B7_2.b(label, modifier, textColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 196656, 0, 65496)
            val arrowRight = ArrowRightIcon.getArrowRight()
            composerImpl.U(80669495)
            // The text uses textColor and the arrow uses iconColor, both read from the same local.
            val accentColors2 = composerImpl.k(accentLocal) as AccentColors
            composerImpl.p(false)
            Z.i3_2.b(arrowRight, null, null, accentColors2.iconColor, composer, 48, 4)
        }
        return Unit
    }
}
