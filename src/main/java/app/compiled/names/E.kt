// Compiled (R8) names in package E (Compose foundation layout), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package E

/** ColumnKt: a(arrangement, alignment, composer, changed) = columnMeasurePolicy */
typealias h_2 = app.compiled.names.CompiledColumn
/** Arrangement (members c Top, e Center, g(space) spacedBy) */
typealias c_2 = androidx.compose.foundation.layout.Arrangement

/** PaddingValuesImpl(start, top, end, bottom) */
fun f0_2(start: Float, top: Float, end: Float, bottom: Float) = app.compiled.names.paddingValuesOf(start, top, end, bottom)
