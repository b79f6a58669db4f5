// Fake names in package layout (Compose foundation layout), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package layout

/** MeasurePolicy */
typealias ColumnPolicy = androidx.compose.ui.layout.MeasurePolicy
/** ColumnKt: create(arrangement, alignment, composer, changed) = columnMeasurePolicy */
object ColumnPolicies { fun create(arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, alignment: androidx.compose.ui.Alignment.Horizontal, composer: androidx.compose.runtime.Composer, changed: Int) = app.compiled.names.CompiledColumn.a(arrangement, alignment, composer, changed) }
/** Arrangement.Top */
object Arrangements { val TOP: androidx.compose.foundation.layout.Arrangement.Vertical get() = androidx.compose.foundation.layout.Arrangement.Top }
