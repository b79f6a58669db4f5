// Compiled (R8) names in package Y0 (Compose UI text), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package Y0

/** TextRangeKt: a(start, end) = TextRange */
typealias X_2 = app.compiled.names.CompiledTextRange
