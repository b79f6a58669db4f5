// Compiled (R8) names in package app.cache.actions (Compose UI graphics, named app.cache.actions by the de-obfuscator), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package app.cache.actions

/** GraphicsLayerScope */
typealias M_2 = androidx.compose.ui.graphics.GraphicsLayerScope
