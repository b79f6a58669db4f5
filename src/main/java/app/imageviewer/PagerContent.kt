/*
 * Draws a single pager page, showing either a loading placeholder or the image for the media item
 * at that index.
 */
package app.imageviewer

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.backup2.StateAction
import app.model.Media
import app.ui.accent.LoadingPlaceholder

class PagerContent(
    val pages: List<Media>,
    val isLoaded: (String) -> Boolean,
    val loadingState: MutableState<Boolean>,
)

@Composable
fun PagerScope.PagerContentRender(content: PagerContent, page: Int) {
    /**
     * getOrNull gives null for an index outside the list, so the path is null and ImageView gets
     * null.
     */
    val item = content.pages.getOrNull(page)
    val path = item?.path
    /**
     * A placeholder is shown only when the path exists and the predicate returns true for it.
     */
    if (path != null && content.isLoaded(path)) {
        LoadingPlaceholder(null, 0L)
    } else {
        // remember has no keys here, so the tap action keeps the loadingState passed on first
        // composition.
        ImageView(path, onTap = remember {
            StateAction(content.loadingState, 8) as () -> Unit
        })
    }
}
