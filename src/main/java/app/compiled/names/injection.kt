// Fake name in package injection, pointed at the real type.
@file:Suppress("PackageDirectoryMismatch")

package injection

/** ViewModelProvider.Factory */
typealias ModelFactory = androidx.lifecycle.ViewModelProvider.Factory
