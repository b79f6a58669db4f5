package app.compiled.names

import androidx.compose.foundation.pager.PagerState

/** K9.p_2: CollectionsKt members by their compiled names. */
object CompiledCollections {
    /** getOrNull(index), its arguments in compiled order */
    @JvmStatic fun <T> E(index: Int, list: List<T>): T? = list.getOrNull(index)

    /** toList */
    @JvmStatic fun <T> T(items: Iterable<T>): List<T> = items.toList()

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

/** ea.m_2: StringsKt members by their compiled names. */
object CompiledStrings {
    /** contains(part, ignoreCase) */
    @JvmStatic fun o(text: CharSequence, part: CharSequence, ignoreCase: Boolean): Boolean = text.contains(part, ignoreCase)
}

/** Navigator.pop by its compiled name. */
fun cafe.adriel.voyager.navigator.Navigator.e(): Boolean = pop()

/** ResultStore.storeResult under the name the result screens call it by. */
fun app.notes.voyager.ResultStore.setResult(result: Any?, key: String) = storeResult(result, key)

/** A note's checklist tasks under the name the widget save reads. */
val app.model.Note.items: List<app.model.NoteTask> get() = taskList
