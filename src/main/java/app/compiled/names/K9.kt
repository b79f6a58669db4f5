// Compiled (R8) names in package K9 (Kotlin collections), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package K9

/** CollectionsKt (merged): E(index, list) = getOrNull */
typealias p_2 = app.compiled.names.CompiledCollections
/** CollectionsKt (merged): g(list) = lastIndex; e() = createListBuilder, d(builder) = build (read-only list) */
object q_2 {
    @JvmStatic fun g(list: List<*>): Int = app.compiled.names.CompiledCollections2.g(list)
    @JvmStatic fun <E> e(): L9.c_2<E> = L9.c_2()
    @JvmStatic fun <E> d(builder: L9.c_2<E>): List<E> = java.util.Collections.unmodifiableList(builder)
}
