package app.notes.calendar

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/** Scrolls [pager] back to its first page. [completion] is unused. */
class ScrollToTop(private val pager: PagerState, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pager.animateScrollToPage(0)
    }
}
