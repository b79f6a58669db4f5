package calendar

import java.time.YearMonth
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toKotlinLocalDate
import kotlinx.datetime.todayIn

// The calendar library works on java.time dates; the app's dates are kotlinx ones.

/** The month [month] (1-12) of [year]. */
internal fun YearMonth(year: Int, month: Int): YearMonth = YearMonth.of(year, month)

/** The first day of the month. */
internal fun YearMonth.atStartOfMonth(): LocalDate = atDay(1).toKotlinLocalDate()

/** The month of the date. */
internal val LocalDate.yearMonth: YearMonth get() = YearMonth.from(toJavaLocalDate())

/** Today in the device's time zone. */
internal fun LocalDate.Companion.now(): LocalDate = Clock.System.todayIn(TimeZone.currentSystemDefault())
