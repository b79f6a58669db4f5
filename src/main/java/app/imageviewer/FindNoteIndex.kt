/*
 * Scrolls the pager to the first item whose path equals targetName, run as a suspend block on a
 * given coroutine scope.
 */
package app.imageviewer

import androidx.compose.foundation.pager.PagerState
import app.model.Media
import kotlinx.coroutines.CoroutineScope

class FindNoteIndex(
    private val items: List<Media>,
    private val listState: PagerState,
    private val targetName: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.run {
        // indexOfFirst gives -1 when nothing matches, so the pager is then left where it is.
        val index = items.indexOfFirst { it.path == targetName }
        if (index >= 0) {
            listState.scrollToPage(index)
        }
    }
}
