package app.compiled.names

import androidx.compose.foundation.pager.PagerState

/** K9.p_2: CollectionsKt members by their compiled names. */
object CompiledCollections {
    /** getOrNull(index), its arguments in compiled order */
    @JvmStatic fun <T> E(index: Int, list: List<T>): T? = list.getOrNull(index)

    /** Coil's internal toImmutableList: an unmodifiable copy. */
    fun <T> toImmutableList(list: List<T>): List<T> = java.util.Collections.unmodifiableList(list.toList())
}

/** K9.q_2: CollectionsKt members by their compiled names. */
object CompiledCollections2 {
    /** lastIndex */
    @JvmStatic fun g(list: List<*>): Int = list.lastIndex
}

/** PagerState.currentPage by its compiled name. */
fun PagerState.j(): Int = currentPage
