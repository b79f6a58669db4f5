// Compiled (R8) names in package B0 (Compose UI vector graphics), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package B0

/** VectorPainter */
typealias v_2 = androidx.compose.ui.graphics.vector.VectorPainter
