// Compiled names in package ink (the drawing tools), pointed at the app's brush types, for compiled-form Java code.
@file:Suppress("PackageDirectoryMismatch")

package ink

import app.brush.BrushType

/** The drawing tools by the names the compiled drawing code gives them (app.brush.BrushType, same order). */
object ToolType {
    @JvmField val MARKER = BrushType.SOLID
    @JvmField val PEN = BrushType.INK
    @JvmField val PENCIL = BrushType.GRID
    @JvmField val HIGHLIGHTER = BrushType.CRAYON
    @JvmField val ERASER = BrushType.SPRAY
}
