// Compiled (R8) names in package androidx.compose.foundation.layout, pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package androidx.compose.foundation.layout

/** PaddingKt (padding modifiers, PaddingValues) */
typealias B_2 = app.compiled.names.CompiledPadding
/** SizeKt (a_3 fillMaxWidth, c fillMaxSize, size modifiers) */
typealias G_2 = app.compiled.names.CompiledSize
/** BoxKt: d(alignment, propagateMinConstraints) = the box measure policy */
typealias j_2 = app.compiled.names.CompiledBox
