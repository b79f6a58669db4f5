/*
 * Shows the date header above the note list. Unless the skip test below holds, it converts date to
 * the start of that day in the system time zone and formats it with the pattern "dd MMMM yy". The
 * result is drawn as bold 14 sp text in the accent text color, with 16 dp horizontal and 8 dp
 * vertical padding.
 */
package calendar

import androidx.compose.material3.Text
import app.ui.accent.ColorScheme
import app.ui.accent.LocalAccentColors
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composer
import app.mail.DateTimeFormats
import app.compiled.N
import app.compiled.call
import app.compiled.U
import app.notes.ui.composeIn
import app.compiled.k
import app.compiled.p
import app.compiled.x
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn

class DateHeaderItem(val date: LocalDate) :
    (androidx.compose.foundation.lazy.LazyItemScope, Composer, Int) -> Unit {
    override operator fun invoke(
        itemScope: androidx.compose.foundation.lazy.LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // 0x11 keeps the values 1 and 16; the N() branch is taken only when exactly 16 remains and
        // x() is true, so changed 16 can take it while changed 17 always formats and draws.
        if ((changed and 0x11) == 16 && composer.x()) {
            composer.N()
        } else {
            // The system zone is read on every call, so the same date can map to a different
            // instant after the device zone changes.
            val zone = TimeZone.currentSystemDefault()
            val text = formatInstant(date.atStartOfDayIn(zone), "dd MMMM yy", composer)
            val composerImpl = composer
            composerImpl.U(80669495)
            val colors = composerImpl.k(LocalAccentColors) as ColorScheme
            composerImpl.p(false)
            val textColor = colors.textColor
            val fontSize = 14.sp
            val fontWeight = FontWeight.Bold
            composeIn(composer) { Text(
                text, Modifier.padding(16.dp, 8.dp), textColor, fontSize, null, fontWeight
            ) }
        }
    }
}

/** DateTimeFormats.formatInstant with the composer of the compiled-form caller. */
private fun formatInstant(instant: Instant, format: String, composer: Composer): String =
    composer.call { DateTimeFormats.formatInstant(instant, format) }
