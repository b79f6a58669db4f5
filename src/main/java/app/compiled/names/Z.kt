// Compiled (R8) names in package Z (material3), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package Z

/** TextKt: b(...) = Text */
typealias B7_2 = app.compiled.names.CompiledText
/** MaterialTheme: a colorScheme, b shapes, c typography */
typealias l3_2 = app.compiled.names.CompiledMaterialTheme
/** TimePickerState */
typealias F8_2 = androidx.compose.material3.TimePickerState
/** DatePickerState */
typealias w2_2 = androidx.compose.material3.DatePickerState
/** SheetState */
typealias Z5_2 = androidx.compose.material3.SheetState
/** RippleKt: b(radius, mask, color) = ripple */
typealias A5_2 = app.compiled.names.CompiledRipple
