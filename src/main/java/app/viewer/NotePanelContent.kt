package app.viewer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import app.imageviewer.AddImageAction
import app.imageviewer.ImageViewerScreen
import app.imageviewer.ImageViewerViewModel
import app.imageviewer.NotePanel
import app.imageviewer.Success
import app.imageviewer.ViewerState
import app.state.LoadState
import kotlinx.coroutines.launch

/**
 * The image viewer's body: the note's images less the ones deleted here, starting on the tapped
 * one. Deleting is offered when the note is editable and no backup sync is running.
 */
@Composable
fun NotePanelContent(
    panel: NotePanel,
    viewModel: ImageViewerViewModel,
    onBack: () -> Unit,
    uiState: State<ViewerState>,
    pageState: State<LoadState>,
) {
    val scope = rememberCoroutineScope()
    val state = uiState.value
    val shown = if (state is Success) Success(state.images.filter { it !in viewModel.images }) else state
    ImageViewerScreen(
        state = shown,
        backupState = viewModel,
        noteId = panel.currentPath,
        isLoaded = panel.enabled && pageState.value is LoadState.Ready,
        onDelete = { media -> scope.launch { AddImageAction(viewModel, media).invoke(this) } },
        onBack = onBack,
    )
}
