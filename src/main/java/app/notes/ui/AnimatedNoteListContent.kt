package app.notes.ui

import app.notes.model.NoteImage
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class AnimatedNoteListContent(
    val state: NoteItemState,
    val isSelected: (NoteImage) -> Boolean,
    val listState: IntState
) {

    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope
    ) {
        val modifier = Modifier.height(140.dp).fillMaxWidth()

        Column(modifier = modifier) {
            // When the count is 0 or less nothing is drawn, but the Column still takes the full
            // 140dp.
            if (listState.intValue > 0) {
                val images = state.images
                if (images.size == 1) {
                    val item = images[0]
                    // A selected single image shows a placeholder in its slot instead of the
                    // image.
                    if (isSelected(item)) {
                        ImagePlaceholder(null, 0L)
                    } else {
                        ImageView(item.uri, null, null)
                    }
                } else {
                    // The pager gets its count from listState, not images.size. An empty images
                    // list also lands here.
                    ImagePager(
                        images = images,
                        isSelected = isSelected,
                        count = listState.intValue,
                        height = 140,
                        rounded = false,
                    )
                }
            }
        }
    }
}
