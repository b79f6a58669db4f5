/*
 * Saves a bitmap as media titled "Drawing", queues it as pending and refreshes; a null save result
 * stops before both.
 */
package app.ui

class DrawingCoroutine(
    private val viewModel: ViewModelState,
    private val drawer: androidx.compose.ui.graphics.ImageBitmap,
) {

    suspend fun run() {
        val media = viewModel.mediaRepo.saveImage(drawer, "Drawing")
            ?: return

        viewModel.pendingMedia.add(media)

        viewModel.refresh()
    }
}
