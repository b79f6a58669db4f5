// Compiled (R8) names in package T0 (Compose UI resources), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package T0

/** StringResources_androidKt: a(id, composer) = stringResource */
typealias e_2 = app.compiled.names.CompiledStringResources
