// Compiled (R8) names in package x9 (Dagger), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package x9

/** dagger.Lazy */
typealias a<T> = dagger.Lazy<T>
/** dagger.internal.Provider of any object */
typealias c_2 = dagger.internal.Provider<Any>
