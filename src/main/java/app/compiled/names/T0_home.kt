// More compiled (R8) names in package T0 (Compose UI resources).
@file:Suppress("PackageDirectoryMismatch")

package T0

/** PainterResources_androidKt: a(id) = painterResource */
typealias b_2 = app.compiled.names.CompiledPainterResources
