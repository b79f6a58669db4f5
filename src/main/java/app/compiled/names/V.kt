// Compiled (R8) names in package V (Compose foundation text selection), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package V

/** TextSelectionColors */
typealias S0_2 = androidx.compose.foundation.text.selection.TextSelectionColors
/** TextSelectionColorsKt: a_3 = LocalTextSelectionColors */
typealias T0_2 = app.compiled.names.CompiledTextSelection
