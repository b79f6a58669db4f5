package app.ads.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.ads.base.NoteFeedContent
import app.notes.ui2.NoteFeedViewModel
import feed.NoteFilter
import navigation.LocalAppNavigator
import navigation.requireCurrent

@Composable
fun NoteFeedScreen(
  onToggleSelection: (Boolean) -> Unit,
  viewModel: NoteFeedViewModel = hiltViewModel<NoteFeedViewModel, NoteFeedViewModel.Factory>(
    creationCallback = { factory -> factory.create() },
  ),
) {
  val navigator = LocalAppNavigator.requireCurrent()
  val context = LocalContext.current
  val preferences by viewModel.preferences.collectAsState()
  val searchQuery = viewModel.searchQuery.collectAsMutableState()
  // Display options are derived again from preferences on every recomposition and passed to
  // delete, archive and open, so those actions use the options currently shown.
  val displayOptions = preferences.toDisplayOptions()
  val feedState = viewModel.feedState

  // Each unlock action gets its own launcher, so a result goes back to the matching view-model
  // handler.
  val noteLauncher = rememberUnlockLauncher { result -> viewModel.onNoteUnlocked(result, feedState, context) }
  val archiveLauncher = rememberUnlockLauncher { result -> viewModel.onArchiveUnlocked(result) }
  val deleteLauncher = rememberUnlockLauncher { result -> viewModel.onDeleteUnlocked(result) }

  val isSelectionMode = viewModel.isSelectionMode.value
  // Keyed on the selection flag, so the parent is told once per change rather than on every
  // recomposition.
  LaunchedEffect(isSelectionMode) {
    onToggleSelection(viewModel.isSelectionMode.value)
  }

  NoteFeedContent(
    feedState,
    displayOptions,
    NoteFilter.ALL,
    { note -> navigator.openNote(note) },
    viewModel::toggleSelected,
    viewModel::toggleAllSelected,
    viewModel::toggleSelection,
    { viewModel.deleteSelected(displayOptions, deleteLauncher) },
    { viewModel.archiveSelected(displayOptions, archiveLauncher) },
    { note -> viewModel.openNote(note, displayOptions, context, noteLauncher) },
    { navigator.openSearch() },
    viewModel::changeSorting,
    viewModel::changeViewType,
    { navigator.openSettings() },
    { query -> searchQuery.value = query },
  )
  ReportScreenView("NoteFeedScreen", null)
}
