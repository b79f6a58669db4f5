// Compiled (R8) names in package s8 (kizitonwose calendar core), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package s8

/** OutDateStyle */
typealias f_2 = com.kizitonwose.calendar.core.OutDateStyle
