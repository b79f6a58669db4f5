// Compiled (R8) names in package app.cache.actions (Compose UI graphics, named app.cache.actions by the de-obfuscator), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package app.cache.actions

/** GraphicsLayerScope */
typealias M_2 = androidx.compose.ui.graphics.GraphicsLayerScope
/** Color's constants as compiled Java code reads them (packed values): b = Black, h = Transparent */
object A_2 {
    @JvmField val b: Long = androidx.compose.ui.graphics.Color.Black.value.toLong()
    @JvmField val h: Long = androidx.compose.ui.graphics.Color.Transparent.value.toLong()
}
