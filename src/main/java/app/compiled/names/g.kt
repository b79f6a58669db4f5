// Compiled (R8) names in package g (AndroidX activity result), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package g

/** ActivityResult (C = data) */
typealias a = androidx.activity.result.ActivityResult
