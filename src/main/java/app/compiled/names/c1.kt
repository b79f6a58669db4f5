// Compiled (R8) names in package c1 (Compose UI text font), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package c1

/** FontWeight (companion constants I Normal, J Medium, K SemiBold, L Bold) */
typealias D_2 = androidx.compose.ui.text.font.FontWeight
