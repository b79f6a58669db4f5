package app.ui

class DrawingCoroutine(
    private val viewModel: ViewModelState,
    private val drawer: androidx.compose.ui.graphics.ImageBitmap,
) {

    suspend fun run() {
        // A null result ends the run without queuing media or refreshing.
        val media = viewModel.mediaRepository.saveImage(drawer, "Drawing")
            ?: return

        viewModel.images.add(media)

        viewModel.autoSave()
    }
}
