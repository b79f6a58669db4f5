// Compiled (R8) names in package app.cache.actions (= v0, Compose graphics), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package app.cache.actions

/** SolidColor */
typealias h0_2 = androidx.compose.ui.graphics.SolidColor

/** ColorKt: b(Int)/d(Long) Color, i(color) luminance */
typealias C_2 = app.compiled.CompiledColor
