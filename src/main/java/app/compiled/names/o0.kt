// Compiled (R8) names in package o0 (Compose UI Alignment), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package o0

/** Alignment (a = its companion with the alignments by field order) */
typealias d_2 = androidx.compose.ui.Alignment
