// Compiled (R8) names in package L9 (Kotlin collection builders), for compiled-form Java code.
@file:Suppress("PackageDirectoryMismatch")

package L9

/** kotlin.collections.builders.ListBuilder (buildList's builder, internal to Kotlin): K9.q_2.e() makes it, q_2.d builds it */
class c_2<E> : java.util.ArrayList<E>()
