// More compiled (R8) names in package c0 (Compose runtime).
@file:Suppress("PackageDirectoryMismatch")

package c0

/** CompositionLocalMap */
typealias H0_2 = androidx.compose.runtime.CompositionLocalMap

/** RecomposeScopeImplKt: a(flags) = updateChangedFlags (for compiled-form Java restart lambdas) */
object S0_2 {
    @JvmStatic fun a(flags: Int): Int = app.compiled.ChangedFlags.update(flags)
}
