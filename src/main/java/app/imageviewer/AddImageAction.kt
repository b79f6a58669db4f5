/*
 * Suspend action: passes the image to repository.deleteNotes, then appends it to the view model's
 * observable images list.
 */
package app.imageviewer

import app.model.Media
import kotlinx.coroutines.CoroutineScope

class AddImageAction(
    private val viewModel: ImageViewerViewModel,
    private val image: Media
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.deleteNotes(listOf(image))
        viewModel.images.add(image)
    }
}
