// Compiled (R8) names in package r8 (kizitonwose calendar compose), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package r8

/** CalendarState */
typealias l = com.kizitonwose.calendar.compose.CalendarState
