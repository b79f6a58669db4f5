// Compiled (R8) names in package t8 (kizitonwose calendar ISO helpers), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package t8

/** the ISO month text helpers: c(month) writes, a(text) reads */
typealias a = app.compiled.names.CompiledCalendarIso
