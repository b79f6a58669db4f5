// Compiled (R8) names in package i2 (AndroidX fragment), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package i2

/** FragmentActivity */
typealias s_2 = androidx.fragment.app.FragmentActivity
