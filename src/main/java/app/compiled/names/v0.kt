// Compiled (R8) names in package v0 (Compose UI graphics), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package v0

/** ColorKt: j(color) = toArgb */
typealias C_2 = app.compiled.names.CompiledColorKt
/** GraphicsLayerScope (e(v) = scaleY) */
typealias d0_2 = androidx.compose.ui.graphics.GraphicsLayerScope
/** RectangleShapeKt: a = RectangleShape */
typealias c0_2 = app.compiled.names.CompiledRectangleShape
