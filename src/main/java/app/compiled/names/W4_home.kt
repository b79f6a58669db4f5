// Compiled (R8) names in package W4 (merged library helpers), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package W4

/** b(context) = the activity the context belongs to */
typealias D4_2 = app.compiled.names.CompiledActivities
