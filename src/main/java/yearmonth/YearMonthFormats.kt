package yearmonth

import java.time.Year
import java.time.YearMonth as CalendarMonth
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toKotlinLocalDate
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.char

/**
 * Gives month.year; for example, 2024-03-01 formats as "03.2024".
 */
private val yearMonthFormat: DateTimeFormat<LocalDate> by lazy {
    LocalDate.Format {
        monthNumber()
        char('.')
        year()
    }
}

/**
 * A date-time format used to display year values.
 */
private val yearFormat: DateTimeFormat<LocalDate> by lazy {
    LocalDate.Format {
        year()
    }
}

/**
 * Used by parseYearMonth, which appends "-01". For example, "2024-03" parses as 2024-03-01, and
 * input that does not match throws.
 */
private val yearMonthParseFormat: DateTimeFormat<LocalDate> by lazy {
    LocalDate.Format {
        year()
        char('-')
        monthNumber()
        char('-')
        dayOfMonth()
    }
}

/**
 * Parses a CalendarMonth from a year-month string by appending the first day of the month.
 */
internal fun String.parseYearMonth() =
    CalendarMonth.from(LocalDate.parse("$this-01", format = yearMonthParseFormat).toJavaLocalDate())

internal fun Year.toFormattedString(): String = yearFormat.format(atDay(1).toKotlinLocalDate())

internal fun CalendarMonth.toFormattedString(): String = yearMonthFormat.format(atDay(1).toKotlinLocalDate())
