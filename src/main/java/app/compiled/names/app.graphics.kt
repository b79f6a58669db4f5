// Compiled (R8) and fake names in package app.graphics (Compose UI drawing), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package app.graphics

/** DrawScope */
typealias CanvasScope = androidx.compose.ui.graphics.drawscope.DrawScope
