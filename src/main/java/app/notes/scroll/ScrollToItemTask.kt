package app.notes.scroll

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/** Scrolls [pager] to the page of [item] in [items]; an item not in the list leaves the pager where it is. */
class ScrollToItemTask(private val pager: PagerState, private val items: List<*>, private val item: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val index = items.indexOf(item)
        if (index >= 0) pager.animateScrollToPage(index)
    }
}
