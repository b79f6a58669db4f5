@file:Suppress("PackageDirectoryMismatch")

package tools

/** The drawing tools, as the tool-options check names them. */
typealias DrawingTool = app.brush.BrushType
