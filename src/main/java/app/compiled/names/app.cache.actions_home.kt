// Compiled (R8) names in package app.cache.actions (= v0, Compose graphics), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package app.cache.actions

/** SolidColor */
typealias h0_2 = androidx.compose.ui.graphics.SolidColor

/** ColorKt: b(Int)/d(Long) Color, i(color) luminance (app.compiled.CompiledColor); Java calls d(Long) for the packed Color */
object C_2 {
    @JvmStatic fun b(argb: Int) = app.compiled.CompiledColor.b(argb)
    @JvmStatic fun d(argb: Long) = app.compiled.CompiledColor.d(argb)
    @JvmStatic fun i(color: androidx.compose.ui.graphics.Color) = app.compiled.CompiledColor.i(color)
    @JvmStatic @JvmName("d") fun packed(argb: Long): Long = d(argb).value.toLong()
}
