// Compiled (R8) names in package androidx.lifecycle, pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package androidx.lifecycle

/** ViewModelProvider.Factory */
typealias f0_2 = ViewModelProvider.Factory
/** ViewModel */
typealias d0_2 = ViewModel
/** HasDefaultViewModelProviderFactory (f() = defaultViewModelCreationExtras) */
typealias j_2 = HasDefaultViewModelProviderFactory
