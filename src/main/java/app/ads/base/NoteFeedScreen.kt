package app.ads.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import app.di2.hiltViewModel
import app.notes.ArchiveConfirmHandler
import app.notes.ArchiveNavigationAction
import app.notes.ArchiveSelectionAction
import app.notes.ArchiveViewModelCallback
import app.notes.NoteActions
import app.notes.SelectionToast
import app.notes.list.NoteFilter
import app.notes.ui2.NoteArchiveMode
import app.notes.ui2.NoteFeedViewModel
import app.notes.ui2.NotesScreen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

@Composable
fun NoteFeedScreen(
  onToggleSelection: (Boolean) -> Unit,
  viewModel: NoteFeedViewModel = hiltViewModel<NoteFeedViewModel, NoteFilter>(
    creationCallback = { factory -> factory.withMode(NoteArchiveMode.ALL) },
  ),
) {
  val navigator = LocalNavigator.currentOrThrow
  val context = LocalContext.current
  val preferences by viewModel.preferences.collectAsState()
  val searchQuery = FlowStateHelper.collectState(viewModel.searchQuery)
  // Display options are derived again from preferences on every recomposition and passed to
  // archive, trash and lock, so those actions use the options currently shown.
  val displayOptions = PreferenceMapper.toConfirmGate(preferences)
  val feedState = viewModel.uiState

  // Each unlock action gets its own launcher, so a result goes back to the matching handler.
  val noteLauncher = ResultLauncherUtils.rememberResultLauncher<Any> { result -> SelectionToast(feedState, viewModel, context, 0)(result) }
  val archiveLauncher = ResultLauncherUtils.rememberResultLauncher<Any> { result -> ArchiveViewModelCallback(viewModel, 1)(result) }
  val deleteLauncher = ResultLauncherUtils.rememberResultLauncher<Any> { result -> ArchiveViewModelCallback(viewModel, 0)(result) }

  val isSelectionMode = viewModel.isSelectionMode.value
  // Keyed on the selection flag, so the parent is told once per change rather than on every
  // recomposition.
  LaunchedEffect(isSelectionMode) {
    onToggleSelection(viewModel.isSelectionMode.value)
  }

  NotesScreen(
    feedState,
    displayOptions,
    NoteArchiveMode.ALL,
    { note -> NoteActions(navigator, 0)(note) },
    viewModel::toggleSelected,
    viewModel::toggleAllSelected,
    viewModel::toggleSelection,
    { ArchiveSelectionAction(viewModel, displayOptions, archiveLauncher, 0)() },
    { ArchiveSelectionAction(viewModel, displayOptions, deleteLauncher, 1)() },
    { locked -> ArchiveConfirmHandler(displayOptions, viewModel, context, noteLauncher, 0)(locked) },
    { ArchiveNavigationAction(navigator, 0)() },
    viewModel::changeSorting,
    viewModel::changeViewType,
    { ArchiveNavigationAction(navigator, 2)() },
    { query -> searchQuery.value = query },
  )
  showHeaderPlain("NoteFeedScreen")
}
