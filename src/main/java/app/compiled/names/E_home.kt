// More compiled (R8) names in package E (Compose foundation layout).
@file:Suppress("PackageDirectoryMismatch")

package E

/** MeasurePolicy */
typealias j_2 = androidx.compose.ui.layout.MeasurePolicy

/** SpacerKt: a(modifier, composer) = Spacer */
typealias q0_2 = app.compiled.names.CompiledSpacer

/** RowKt: a(arrangement, alignment, composer, changed) = rowMeasurePolicy */
typealias l0_2 = app.compiled.names.CompiledRow
/** ColumnScope */
typealias k = androidx.compose.foundation.layout.ColumnScope
/** PaddingValues */
typealias d0_2 = androidx.compose.foundation.layout.PaddingValues
