package calendar

import Z.B7_2
import app.ui.accent.ColorScheme
import accent.LocalAccentColors
import androidx.compose.foundation.layout.B_2
import c1.D_2
import format.formatInstant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import app.units.w_2

class DateHeaderItem(val date: LocalDate) :
    (androidx.compose.foundation.lazy.a, c0.l, Int) -> Unit {
    override operator fun invoke(
        itemScope: androidx.compose.foundation.lazy.a,
        composer: c0.l,
        changed: Int
    ) {
        // Skips only when the changed bits under mask 0x11 equal 16 and the composer reports it
        // may skip.
        if ((changed and 0x11) == 16 && (composer as c0.m_2).x()) {
            composer.N()
        } else {
            val zone = TimeZone.currentSystemDefault()
            // The date becomes the instant at the start of that day in the device zone and is then
            // formatted. Day 5, for example, prints as "05", then the full month name and a
            // two-digit year.
            val text = formatInstant(date.atStartOfDayIn(zone), "dd MMMM yy", composer)
            val composerImpl = composer as c0.m_2
            composerImpl.U(80669495)
            val colors = composerImpl.k(LocalAccentColors) as ColorScheme
            composerImpl.p(false)
            val textColor = colors.textColor
            val fontSize = w_2.b(14)
            val fontWeight = D_2.L
            B7_2.b(
                text, B_2.h(androidx.compose.ui.g_2.a.q, 16f, 8f), textColor, fontSize, null, fontWeight, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 131024
            )
        }
    }
}
