// Fake names in package calendar (Kizitonwose calendar compose), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package calendar

/** CalendarState */
typealias CalendarWeek = com.kizitonwose.calendar.compose.CalendarState

/** CalendarState(startMonth, endMonth, firstDayOfWeek, firstVisibleMonth, outDateStyle, visibleItemState) (internal constructor) */
fun CalendarWeek(
    startMonth: java.time.YearMonth,
    endMonth: java.time.YearMonth,
    firstDayOfWeek: java.time.DayOfWeek,
    firstVisibleMonth: java.time.YearMonth,
    outDateStyle: com.kizitonwose.calendar.core.OutDateStyle,
    visibleItemState: Any?,
): CalendarWeek = app.compiled.names.ComposeInternals.calendarState(startMonth, endMonth, firstDayOfWeek, firstVisibleMonth, outDateStyle, visibleItemState)
