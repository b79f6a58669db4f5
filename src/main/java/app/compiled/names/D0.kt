// Compiled (R8) names in package D0 (Compose UI haptics), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package D0

/** HapticFeedback (a(type) = performHapticFeedback) */
typealias a = androidx.compose.ui.hapticfeedback.HapticFeedback
