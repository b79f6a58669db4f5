package trash

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.di2.hiltViewModel
import app.ads.base.showHeaderPlain
import app.notes.ArchiveNavigationAction
import app.state.LoadingState
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

/**
 * The trash: trashed notes with restore and delete of a selection, and emptying the whole trash.
 * A tap selects or unselects a note.
 */
class TrashScreen : Screen {
    override val key: ScreenKey = uniqueScreenKey

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val viewModel: TrashViewModel = hiltViewModel()
        val backup by viewModel.backupFlow.collectAsState()
        TrashScreen(
            state = viewModel.state,
            onNavigate = { navigator.pop() },
            onSearch = { ArchiveNavigationAction(navigator, 0).invoke() },
            onNoteClick = viewModel::toggleSelected,
            onDeleteAll = viewModel::emptyTrash,
            onToggleSelected = viewModel::toggleSelected,
            onDeleteSelected = viewModel::deleteSelected,
            onRestoreSelected = viewModel::restoreSelected,
            onToggleAllSelected = viewModel::toggleAllSelected,
            onCancelSelection = viewModel::cancelSelection,
            // A picture shows its placeholder while a sync downloads it.
            isDownloadingMedia = { media -> (backup as? LoadingState)?.files?.contains(media.path) == true }
        )
        showHeaderPlain("TrashScreen")
    }
}
