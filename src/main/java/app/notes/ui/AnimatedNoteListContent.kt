/*
 * Shows a note's images in a 140 dp tall, full-width column, but only while listState holds a
 * value above zero. A single image is drawn directly, or as a loading placeholder while isSelected
 * reports it. Any other count goes to a pager, which gets isSelected and listState's value.
 */
package app.notes.ui

import app.model.Media
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The fields are fixed at construction, and invoke reads them at each composition, so listState
 * changes recompose the body.
 */
internal class AnimatedNoteListContent(
    val state: NoteItemState,
    val isSelected: (Media) -> Boolean,
    val listState: IntState
) {

    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope
    ) {
        val modifier = Modifier.height(140.dp).fillMaxWidth()

        Column(modifier = modifier) {
            // With a value of zero or below, the column still takes its full 140 dp height but
            // stays empty.
            if (listState.intValue > 0) {
                val images = state.images
                if (images.size == 1) {
                    val item = images[0]
                    // A selected image is replaced by the placeholder rather than drawn.
                    if (isSelected(item)) {
                        LoadingPlaceholder(null, 0L, currentComposer, 0)
                    } else {
                        ImageView(item.path, null, null, currentComposer, 0)
                    }
                } else {
                    // The pager gets its count from listState, not images.size. An empty images
                    // list also lands here.
                    // Modifier and onItemClick take their defaults (default bits 2 and 4).
                    ImagePager(
                        images, null, null, isSelected, listState.intValue, 140, false,
                        currentComposer, 0, 6
                    )
                }
            }
        }
    }
}
