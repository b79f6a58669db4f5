// Compiled (R8) names in package androidx.lifecycle, pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package androidx.lifecycle

/** ViewModelProvider.Factory */
typealias f0_2 = ViewModelProvider.Factory
