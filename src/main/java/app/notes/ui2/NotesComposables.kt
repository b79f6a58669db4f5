/*
 * Builds the Compose UI for a notes list screen, with NotesScreen as the entry point that reads a
 * UiState and settings and passes every user action up through callbacks instead of changing state
 * itself. Selection mode, read through isSelectionMode, drives three parts at once: the back
 * handler, the choice between the selection title bar and the main top bar, and the slide-in
 * action bar at the bottom. Delete and sort go through dialog states remembered in NotesScreen, so
 * the bars only open dialogs, while onDeleteSelectedNotes and onSortingChange are handed to those
 * dialogs. The content area shows a loading view, an empty message or the note list, depending on
 * the state type and note count. NoteArchiveMode's ordinal picks titles, messages and icons, and
 * only ordinals 0 and 1 are handled.
 */
@file:JvmName("NotesComposables")

package app.notes.ui2

import app.ui.show
import androidx.activity.compose.BackHandler
import app.ads.base.DeleteNotesDialog
import app.ads.base.NoteSelectionHelper.isInSelectedMode as isSelectionMode
import app.ads.base.NoteSelectionHelper.notes as notesOf
import app.ads.base.rememberDialogState
import app.ads.base.NoteSelectionHelper.selectedNotes as selectedNotesOf
import app.backup2.SortingDialog
import app.model.Note
import app.model.ConfirmGate as NotesSettings
import app.model.SortOrder
import app.model.ViewLayout as ViewType
import app.notes.ui.VoiceNoteEntry as AppTopBar
import app.notes.ui.LoadingView
import app.notes.ui.NoteList
import app.notes.ui.BasicNoteButton as clickableContainer
import app.state.SuccessState
import app.state.UiState
import app.ui.accent.LocalAccentColors
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

@Composable
fun EmptyStateView(
    mode: NoteArchiveMode,
    modifier: Modifier = Modifier
) {
    // Starts false and is set to true by the effect below after the first composition, so the
    // message fades in instead of appearing at once.
    var showHint by remember { mutableStateOf(false) }
    // Ordinals 0 and 1 each pick a string resource; any other ordinal throws during composition.
    val message = when (mode.ordinal) {
        0 -> stringResource(2131820942)
        1 -> stringResource(2131821077)
        else -> throw NoWhenBranchMatchedException()
    }

    // Keyed on Unit, so it runs once each time this view enters composition and is not repeated on
    // recomposition.
    LaunchedEffect(Unit) { showHint = true }

    AnimatedVisibility(visible = showHint, enter = fadeIn(), exit = fadeOut()) {
        // The caller's modifier is applied to the Text, not to the animated container around it.
        Text(text = message, modifier = modifier)
    }
}

@Composable
fun SelectionActionBar(
    isSelectionMode: Boolean,
    mode: NoteArchiveMode,
    selectedNotes: List<Note>,
    onDeleteNotes: () -> Unit,
    onArchiveNotes: () -> Unit,
    onToggleSelectedNoteLock: (Boolean) -> Unit
) {
    // All three buttons are disabled while nothing is selected, even though the bar itself stays
    // visible in selection mode.
    val hasSelection = selectedNotes.isNotEmpty()
    // True while at least one selected note is still unlocked
    val hasUnlockedNote = remember(selectedNotes) {
        // Recomputed whenever the selected notes or their lock states change.
        selectedNotes.any { !it.isLocked }
    }
    // The offset lambdas return the full height, so the bar slides in from one height below and
    // slides back out the same way, combined with a fade.
    AnimatedVisibility(
        visible = isSelectionMode,
        enter = fadeIn() + slideInVertically(initialOffsetY = { it }),
        exit = fadeOut() + slideOutVertically(targetOffsetY = { it })
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            IconButton(onClick = onDeleteNotes, enabled = hasSelection) {
                Icon(Icons.Default.Delete, contentDescription = null)
            }
            // Ordinal 0 shows a Done icon and any other mode shows a Refresh icon, but the same
            // onArchiveNotes callback runs in both cases.
            IconButton(onClick = onArchiveNotes, enabled = hasSelection) {
                Icon(
                    if (mode.ordinal == 0) Icons.Default.Done else Icons.Default.Refresh,
                    contentDescription = null
                )
            }
            // Passes whether any selected note is unlocked: with three selected notes of which one
            // is unlocked it sends true, and it sends false only when all of them are locked,
            // leaving the lock or unlock choice to the caller.
            IconButton(onClick = { onToggleSelectedNoteLock(hasUnlockedNote) }, enabled = hasSelection) {
                Icon(Icons.Default.Lock, contentDescription = null)
            }
        }
    }
}

/**
 * The checkbox state is derived, not stored: 5 selected of 5 shows checked, 4 of 5 shows
 * unchecked, and with no notes 0 equals 0 so it shows checked; any tap calls onToggleAllSelected
 * without passing the new value.
 */
@Composable
fun SelectionTitleBar(
    selectedCount: Int,
    totalCount: Int,
    onToggleAllSelected: () -> Unit,
    onCancelSelection: () -> Unit
) {
    // The title is the selected count followed by a string resource; insets are zero because
    // NotesScreen's column already applies system bar padding.
    AppTopBar(
        text = "$selectedCount ${stringResource(2131821001)}",
        windowInsets = WindowInsets(0, 0, 0, 0),
        onNavigationClick = onCancelSelection,
        actions = {
            Checkbox(
                checked = selectedCount == totalCount,
                onCheckedChange = { onToggleAllSelected() }
            )
        }
    )
}

@Composable
fun MainTopBar(
    viewType: ViewType,
    hasNotes: Boolean,
    mode: NoteArchiveMode,
    onSearchClick: () -> Unit,
    onSortClick: () -> Unit,
    onPremiumClicked: () -> Unit,
    onEnableSelection: () -> Unit,
    onChangeViewType: (ViewType) -> Unit,
    onFilterClick: (() -> Unit)?
) {
    val context = LocalContext.current
    // Context and lifecycle serve as keys for the effect that closes the overflow menu.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val dialogState = rememberDialogState()
    // Same ordinal rule as the empty view: 0 and 1 pick a title resource and any other ordinal
    // throws.
    val title = when (mode.ordinal) {
        0 -> stringResource(2131820613)
        1 -> stringResource(2131820616)
        else -> throw NoWhenBranchMatchedException()
    }
    var showMenu by remember { mutableStateOf(false) }

    // Resets the menu to closed whenever the lifecycle or context instance changes, so it is not
    // left open across such a change.
    LaunchedEffect(lifecycle, context) { showMenu = false }

    AppTopBar(
        text = title,
        titleStyle = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold),
        windowInsets = WindowInsets(0, 0, 0, 0),
        onNavigationClick = onFilterClick,
        actions = {
            if (mode.ordinal == 0) {
                // The star button is shown only in the ordinal 0 mode.
                IconButton(onClick = onPremiumClicked) {
                    Icon(Icons.Default.Star, contentDescription = null)
                }
            }
            if (hasNotes) {
                // Search and the overflow menu exist only when there are notes, so an empty list
                // shows just the title and, in mode 0, the star.
                IconButton(onClick = onSearchClick) {
                    Icon(Icons.Default.Search, contentDescription = null)
                }
                IconButton(onClick = { showMenu = !showMenu }) {
                    Icon(Icons.Default.MoreVert, contentDescription = null)
                }
                // Each item closes the menu before calling its action, so the menu is already gone
                // when a dialog or selection mode appears.
                DropdownMenu(expanded = showMenu, onDismissRequest = { showMenu = false }) {
                    IconButton(onClick = {
                        showMenu = false
                        onSortClick()
                    }) {
                        Icon(Icons.Default.List, contentDescription = null)
                    }
                    IconButton(onClick = {
                        showMenu = false
                        onEnableSelection()
                    }) {
                        Icon(Icons.Default.CheckCircle, contentDescription = null)
                    }
                    // Sends the current view type, not a new one; choosing the next layout is left
                    // to the caller.
                    IconButton(onClick = {
                        showMenu = false
                        onChangeViewType(viewType)
                    }) {
                        Icon(Icons.Default.Menu, contentDescription = null)
                    }
                }
            }
        }
    )
}

@Composable
fun ActionTextButton(
    text: String,
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean,
) {
    // clickableContainer receives the click handler and enabled flag, and the row lays the icon
    // and text side by side, vertically centred.
    clickableContainer(onClick = onClick, modifier = modifier, enabled = enabled) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(imageVector = icon, contentDescription = null)
            Text(text = text)
        }
    }
}

@Composable
fun NotesScreen(
    uiState: UiState,
    settings: NotesSettings,
    mode: NoteArchiveMode,
    onOpenNote: (Note) -> Unit,
    onToggleSelected: (Note) -> Unit,
    onToggleAllSelected: () -> Unit,
    onToggleSelection: (Boolean) -> Unit,
    onArchiveSelectedNotes: () -> Unit,
    onDeleteSelectedNotes: () -> Unit,
    onToggleSelectedNoteLock: (Boolean) -> Unit,
    onSearchClick: () -> Unit,
    onSortingChange: (SortOrder) -> Unit,
    onChangeViewType: (ViewType) -> Unit,
    onPremiumClicked: () -> Unit = {},
    onQueryChange: (String) -> Unit,
    onFilterClick: (() -> Unit)? = null,
) {
    // Both dialog states live here so the bars only call show, and the dialogs composed below
    // react to those states.
    val deleteDialogState = rememberDialogState()
    val sortDialogState = rememberDialogState()

    // Enabled only in selection mode, so back then leaves selection mode; otherwise this handler
    // is disabled and does not consume the back press.
    BackHandler(isSelectionMode(uiState), { onToggleSelection(false) })
    DeleteNotesDialog(deleteDialogState, onDeleteSelectedNotes)
    // The sort dialog receives the current settings.sorting along with onSortingChange.
    SortingDialog(sortDialogState, settings.sorting, onSortingChange)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAccentColors.current.background)
            .systemBarsPadding()
    ) {

        if (isSelectionMode(uiState)) {
            // The cast relies on selection mode being reported only for a SuccessState; for any
            // other state type it throws ClassCastException.
            val success = uiState as SuccessState
            SelectionTitleBar(
                selectedCount = success.selectedNotes.size,
                totalCount = success.notes.size,
                onToggleAllSelected = onToggleAllSelected,
                onCancelSelection = { onToggleSelection(false) }
            )
        } else {
            MainTopBar(
                viewType = settings.viewType,
                hasNotes = notesOf(uiState).isNotEmpty(),
                mode = mode,
                onSearchClick = onSearchClick,
                onSortClick = sortDialogState::show,
                onPremiumClicked = onPremiumClicked,
                onEnableSelection = { onToggleSelection(true) },
                onChangeViewType = onChangeViewType,
                onFilterClick = onFilterClick
            )
        }

        // Weight gives the content all height left over by the bars, which keeps the action bar
        // pinned at the bottom.
        Column(modifier = Modifier.weight(1f)) {
            // The smart cast lets the branch below read notes and selection fields without a cast.
            if (uiState is SuccessState) {
                if (uiState.notes.isEmpty()) {
                    EmptyStateView(mode = mode)
                } else {
                    // A tap opens the note, or toggles it while selecting; a long press selects it.
                    NoteList(
                        notes = uiState.notes,
                        viewType = settings.viewType,
                        selectionMode = uiState.isInSelectedMode,
                        selectedNotes = uiState.selectedNotes,
                        onNoteClick = { if (uiState.isInSelectedMode) onToggleSelected(it) else onOpenNote(it) },
                        onNoteLongClick = onToggleSelected
                    )
                }
            } else {
                LoadingView()
            }
        }

        // Always composed; its own AnimatedVisibility hides it outside selection mode, and its
        // delete button opens the confirmation dialog while archive calls onArchiveSelectedNotes
        // directly.
        SelectionActionBar(
            isSelectionMode = isSelectionMode(uiState),
            mode = mode,
            selectedNotes = selectedNotesOf(uiState),
            onDeleteNotes = deleteDialogState::show,
            onArchiveNotes = onArchiveSelectedNotes,
            onToggleSelectedNoteLock = onToggleSelectedNoteLock
        )
    }
}
