// Fake names in package calendar.core (Kizitonwose calendar core), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package calendar.core

/** YearMonth (the calendar's month) */
typealias CalendarMonth = java.time.YearMonth
/** OutDateStyle */
typealias CalendarDay = com.kizitonwose.calendar.core.OutDateStyle
