// Compiled (R8) names in package u0 (Compose UI geometry), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package u0

/** Offset from its packed value (x high 32 bits, y low, as float bits) */
fun d_2(packed: Long) = androidx.compose.ui.geometry.Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
