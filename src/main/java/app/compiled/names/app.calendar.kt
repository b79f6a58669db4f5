// Compiled (R8) and fake names in package app.calendar (Kizitonwose calendar), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package app.calendar

/** CalendarDay */
typealias CalendarDay = com.kizitonwose.calendar.core.CalendarDay
