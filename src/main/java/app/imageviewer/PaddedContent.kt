/*
 * Lays out the media list as a full-size horizontal pager, and each page is drawn by
 * PagerContentRender from the same list, predicate and loading flag.
 */
package app.imageviewer

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.model.Media

class PaddedContent(
    val state: PagerState,
    val items: List<Media>,
    val onItem: (String) -> Boolean,
    val loadingState: MutableState<Boolean>,
)

@Composable
fun PaddedContentRender(content: PaddedContent, padding: PaddingValues) {
    HorizontalPager(
        state = content.state,
        modifier = Modifier.fillMaxSize(),
        beyondViewportPageCount = 3
    ) { page ->
        PagerContentRender(PagerContent(content.items, content.onItem, content.loadingState), page)
    }
}
