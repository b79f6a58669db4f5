// Compiled (R8) names in package androidx.compose.ui, pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package androidx.compose.ui

/** Modifier (a = its companion; q = Modifier itself) */
typealias g_2 = Modifier
/** ComposedModifierKt: c(modifier, composer) = materializeModifier */
typealias f_2 = app.compiled.names.CompiledComposedModifier
