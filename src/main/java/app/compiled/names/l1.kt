// Compiled (R8) names in package l1 (Compose UI unit), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package l1

/** TextUnitKt: b(n) = n.sp */
typealias w_2 = app.compiled.names.CompiledTextUnits
/** Density: b0(dp) = toPx */
typealias d_2 = androidx.compose.ui.unit.Density
/** Dp (q = value) */
typealias h_2 = androidx.compose.ui.unit.Dp
/** IntOffset, made from its packed value (x high 32 bits, y low) */
typealias n_2 = app.compiled.names.CompiledIntOffset
