// Compiled (R8) names in package K9 (Kotlin collections), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package K9

/** CollectionsKt (merged): E(index, list) = getOrNull */
typealias p_2 = app.compiled.names.CompiledCollections
/** CollectionsKt (merged): g(list) = lastIndex */
typealias q_2 = app.compiled.names.CompiledCollections2
