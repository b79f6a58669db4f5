/*
 * Imports each uri as media of a single type through the view model's repository and appends it to
 * the image or audio list. Once the loop ends, the view model is notified once.
 */
package app.ui

import app.ui.ViewModelState as RecorderViewModel
import android.net.Uri
import app.model.MediaType
import kotlinx.coroutines.CoroutineScope

internal class AddMediaTask(
    private val uris: List<Uri>,
    private val viewModel: RecorderViewModel,
    private val type: MediaType,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (uri in uris) {
            // Stops at the first file that could not be imported.
            val media = viewModel.mediaRepository.importMedia(uri, type) ?: return
            when (type) {
                MediaType.IMAGE -> viewModel.images.add(media)
                MediaType.AUDIO -> viewModel.audios.add(media)
            }
        }
        // This is not reached when an import returns null, because the early return skips the
        // notification for the whole batch.
        viewModel.onMediaAdded()
    }
}
