// Fake names in package align (Compose UI alignment), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package align

/** Alignment.Companion (Defaults.start = Alignment.Start) */
object Alignments { object Defaults { val start: androidx.compose.ui.Alignment.Horizontal get() = androidx.compose.ui.Alignment.Start } }
