// Compiled (R8) names in package t9 (Hilt), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package t9

/** ActivityComponentManager (c() = savedStateHandleHolder) */
typealias b_2 = dagger.hilt.android.internal.managers.ActivityComponentManager
