package app.backup2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import app.dates.today
import java.time.Year
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn

// Only today and later dates (and the current year onwards) can be picked.
@OptIn(ExperimentalMaterial3Api::class)
class DateRangeValidator : SelectableDates {
    /**
     * The day this instance was built, at midnight UTC as the picker hands days over; later
     * instances are needed to move past that day.
     */
    @JvmField
    val startMillis: Long = LocalDate.today()
        .atStartOfDayIn(TimeZone.UTC)
        .toEpochMilliseconds()

    @JvmField
    val minYear: Int = Year.now().value

    override fun isSelectableYear(year: Int): Boolean {
        return year >= minYear
    }

    override fun isSelectableDate(millis: Long): Boolean {
        // Any moment of today counts, since the bound is the start of the day.
        return millis >= startMillis
    }
}
