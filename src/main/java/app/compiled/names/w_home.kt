// Compiled (R8) names in package w (Compose foundation), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package w

/** ImageKt: b(imageVector, description, modifier, alignment, composer, changed, defaults) = Image */
typealias c0_2 = app.compiled.names.CompiledImage
