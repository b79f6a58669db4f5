/*
 * Formats instants with the context's first locale, or the default locale if none is set, and with
 * the zone from localTimeZone, which is the system zone unless a composition provides another.
 * formatRelative joins a day-and-month date, adding a two-digit year when the dates are a whole
 * year or more apart, with a time in 12- or 24-hour form as the device setting chooses.
 */
package app.mail

import android.text.format.DateFormat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toJavaZoneId
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.yearsUntil
import java.time.format.DateTimeFormatter
import java.util.Locale

object DateTimeFormats {

    val localTimeZone = compositionLocalOf<TimeZone> { TimeZone.currentSystemDefault() }

    @Composable
    fun formatInstant(instant: Instant, format: String): String {
        val locale = LocalContext.current.resources.configuration.locales.get(0) ?: Locale.getDefault()
        val timeZone = localTimeZone.current

        return DateTimeFormatter
            .ofPattern(format, locale)
            .withZone(timeZone.toJavaZoneId())
            .format(instant.toJavaInstant())
    }

    @Composable
    fun formatRelative(instant: Instant): String {
        val duration = Clock.System.now()
        val timeZone = localTimeZone.current

        val context = LocalContext.current

        val currentLocal = duration.toLocalDateTime(timeZone).date
        val messageLocal = instant.toLocalDateTime(timeZone).date

        // Counts whole years between the two dates, not calendar years, so a message eleven months
        // old from the previous calendar year still gives 0 and the year is left out.
        val years = currentLocal.yearsUntil(messageLocal)

        val is24h = DateFormat.is24HourFormat(context)

        val date = if (years == 0)
            formatInstant(instant, "dd MMM")
        else
            formatInstant(instant, "dd MMM yy")

        // The 12-hour pattern adds an AM or PM marker after the time.
        val time = formatInstant(instant, if (is24h) "HH:mm" else "hh:mm a")

        return "$date, $time"
    }

}
