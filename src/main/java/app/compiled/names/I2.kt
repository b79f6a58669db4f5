// Compiled (R8) names in package I2 (an outline holder of the app), pointed at what they do.
@file:Suppress("PackageDirectoryMismatch")

package I2

/** Outlines: j(composer, isNode, key) = end the group, start replace group key, read its remembered value */
typealias a = app.compiled.names.CompiledOutlines
