// Compiled (R8) names in package B0 (Compose vector graphics), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package B0

/** ImageVector (a = its builders: a(name, ...) a Builder, a.c(builder, ...) addPath; builder.d() build) */
typealias e_2 = androidx.compose.ui.graphics.vector.ImageVector

/** PathBuilder in compiled form (h moveTo, f lineTo, b curveTo, d/i horizontal/vertical, a() close, a nodes) */
typealias f_2 = app.compiled.CompiledPath

/** PathNode's kinds by their compiled names (j_2 RelativeArcTo) */
typealias i_2 = app.compiled.names.CompiledPathNodes
