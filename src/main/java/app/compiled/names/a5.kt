// Compiled (R8) names in package a5 (Hilt), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package a5

/** SavedStateHandleHolder (C = its creation extras) */
typealias j0_2 = dagger.hilt.android.internal.managers.SavedStateHandleHolder
