// Compiled (R8) names in package y3 (Coil compose), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package y3

/** AsyncImagePainter.State */
typealias k = coil3.compose.AsyncImagePainter.State
/** AsyncImagePainter.State.Loading(painter) */
typealias i_2 = coil3.compose.AsyncImagePainter.State.Loading
/** AsyncImagePainter.State.Error(painter, result) (b = result) */
typealias h_2 = coil3.compose.AsyncImagePainter.State.Error
