// More compiled (R8) names in package Y0 (Compose UI text).
@file:Suppress("PackageDirectoryMismatch")

package Y0

/** TextStyle */
typealias Y_2 = androidx.compose.ui.text.TextStyle
