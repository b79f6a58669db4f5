// Compiled (R8) names in package ea (Kotlin text), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package ea

/** StringsKt (merged): o(text, part, ignoreCase) = contains */
typealias m_2 = app.compiled.names.CompiledStrings
