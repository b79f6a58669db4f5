/*
 * Shows the all-notes feed by reading preferences and the search query from the view model,
 * deriving display options and passing state and callbacks to the feed content. Three launchers
 * from rememberUnlockLauncher send their results back to the view model: one for notes, one for
 * archive and one for delete. Note taps and search open screens through the navigator, while
 * archive, delete and lock go to the view model with the current display options and the matching
 * launcher. Selection-mode changes are reported to the caller, and ReportScreenView runs after the
 * content.
 */
package app.ads.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import app.di2.hiltViewModel
import app.notes.ArchiveNavigationAction
import app.notes.list.NoteFilter as Factory
import app.notes.ui2.NotesScreen as NoteFeedContent
import app.notes.ui2.NoteFeedViewModel
import app.notes.ui2.NoteArchiveMode as NoteFilter
import cafe.adriel.voyager.navigator.LocalNavigator as LocalAppNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.ads.base.showHeaderPlain as ReportScreenView

@Composable
fun NoteFeedScreen(
  onToggleSelection: (Boolean) -> Unit,
  viewModel: NoteFeedViewModel = hiltViewModel<NoteFeedViewModel, Factory>(
    creationCallback = { factory -> factory.withMode(NoteFilter.ALL) },
  ),
) {
  val navigator = LocalAppNavigator.currentOrThrow
  val context = LocalContext.current
  val preferences by viewModel.preferences.collectAsState()
  // This is a mutable state, so the search callback passed below writes the query straight back
  // into the view model's flow.
  val searchQuery = viewModel.searchQuery.collectAsMutableState()
  // Display options are derived again from preferences on every recomposition and passed to
  // archive, trash and lock, so those actions use the options currently shown.
  val displayOptions = preferences.toDisplayOptions()
  val feedState = viewModel.feedState

  // The lock action passes noteLauncher, so unlock results for locking reach onNoteUnlocked
  // together with the feed state and context.
  val noteLauncher = rememberUnlockLauncher { result -> viewModel.onNoteUnlocked(result, feedState, context) }
  val archiveLauncher = rememberUnlockLauncher { result -> viewModel.onArchiveUnlocked(result) }
  val deleteLauncher = rememberUnlockLauncher { result -> viewModel.onDeleteUnlocked(result) }

  val isSelectionMode = viewModel.isSelectionMode.value
  // Keyed on the selection flag, so the caller is told only when it flips, and the value is read
  // again when the effect runs.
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
    { viewModel.archiveSelected(displayOptions, archiveLauncher) },
    { viewModel.deleteSelected(displayOptions, deleteLauncher) },
    { locked -> viewModel.lockSelected(locked, displayOptions, context, noteLauncher) },
    { navigator.openSearch() },
    viewModel::changeSorting,
    viewModel::changeViewType,
    { ArchiveNavigationAction(navigator, 2)() },
    { query -> searchQuery.value = query },
  )
  ReportScreenView("NoteFeedScreen", null)
}
