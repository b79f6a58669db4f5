// Compiled (R8) names in package N0 (Compose UI node), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package N0

/** ComposeUiNode: a = its companion (Constructor b_4, SetMeasurePolicy f, SetResolvedCompositionLocals e_3, SetCompositeKeyHash g, SetModifier d_4) */
typealias i_2 = app.compiled.names.CompiledUiNode
