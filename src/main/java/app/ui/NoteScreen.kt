package app.ui

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import analytics.LocalAnalyticsHelper
import app.audio.AudioPlayer
import app.backup2.ColorPicker
import app.mail.ToggleState
import app.model.ConfirmGate
import app.model.ExportType
import app.model.ImageState
import app.model.Media
import app.model.MediaType
import app.model.NoteTask
import app.notes.ui.defaultIconButton
import app.notes.ui.defaultTextButton
import app.richtext.UndoManager
import app.ui.accent.LocalAccentColors
import com.mohamedrejeb.richeditor.model.RichTextState
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import sh.calvin.reorderable.rememberReorderableLazyListState

/**
 * The whole note editor: top bar with undo/redo, colour, pin and the menu; the note list; the
 * bottom toolbar; and the sheets and dialogs these open. Changes are saved a few seconds after the
 * last edit, and back saves the note and closes the screen.
 */
@OptIn(ExperimentalMaterial3Api::class, FlowPreview::class)
@Composable
fun NoteScreenContent(
    bannerState: Any?,
    noteHolder: TextFieldState,
    noteContent: RichTextState,
    mediaItems: List<Media>,
    attachments: List<Media>,
    labels: List<NoteTask>,
    startTime: Instant,
    exportType: ExportType,
    pendingSyncState: PendingSyncState,
    locked: Boolean,
    imageState: ImageState,
    endTime: Instant?,
    archived: Boolean,
    hasChanges: Boolean,
    isTaskMode: Boolean,
    hasDraft: Boolean,
    pinned: Boolean,
    insertMode: Boolean,
    confirmGate: ConfirmGate,
    editorMarker: NoteEditorMarker,
    viewModel: ViewModelState,
    onCallback: (Media) -> Unit,
    onAddMedia: (List<Uri>, MediaType) -> Unit,
    onDeleteMedia: (Media) -> Unit,
    onNotificationDenied: () -> Unit,
    onImageAction: () -> Unit,
    onNavigationAction: () -> Unit,
    onToggle: () -> Unit,
    onNotesStateChange: (ToolbarState?) -> Unit,
    onSaveAndFinish: () -> Unit,
) {
    val context = LocalContext.current
    val analytics = LocalAnalyticsHelper.current
    val snackbarHost = remember { SnackbarHostState() }
    val undoManager = remember(noteContent) { UndoManager(noteContent) }
    val colorSheet = remember { ToggleState(false) }
    val menuSheet = remember { ToggleState(false) }
    val addSheet = remember { ToggleState(false) }
    val trashed = viewModel.isTrashed.value
    // Reading mode (and a trashed note) shows the note without editing.
    val readOnly = insertMode || trashed
    val toolbarState = remember { mutableStateOf<ToolbarState?>(null) }
    val setToolbar: (ToolbarState?) -> Unit = { toolbarState.value = it; onNotesStateChange(it) }

    // Auto save: every change of the title, text, tasks or attachments is saved once editing has
    // paused for the view model's interval.
    LaunchedEffect(viewModel) {
        snapshotFlow {
            listOf(noteHolder.text.toString(), noteContent.annotatedString, viewModel.checklistItems.toList(),
                viewModel.images.toList(), viewModel.audios.toList(), viewModel.color.value,
                viewModel.isPinned.value, viewModel.isLocked.value, viewModel.reminderTime.value,
                viewModel.noteType.value)
        }.drop(1).debounce(viewModel.autoSaveInterval.toLong()).collect {
            viewModel.isDirty.value = true
            undoManager.recordSnapshot()
            viewModel.autoSave()
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize().imePadding(),
        containerColor = LocalAccentColors.current.background,
        snackbarHost = { SnackbarHost(snackbarHost, snackbar = PreviewContent.CARD_CONTENT) },
        topBar = {
            NoteEditorToolbar(
                bannerState, archived, !readOnly, pinned, undoManager, exportType, imageState,
                { viewModel.isReminderCleared.value = !viewModel.isReminderCleared.value && endTime != null },
                { viewModel.toggleArchiveAndFinish() },
                onSaveAndFinish,
                startTime.toEpochMilliseconds(),
                endTime?.toEpochMilliseconds() ?: 0L,
                viewModel.dateModified.value.toEpochMilliseconds(),
                !trashed,
            ) {
                defaultIconButton(onClick = { colorSheet.setState(true) }, imageVector = app.icons.ColorFillIcon.getIcon())
                defaultIconButton(onClick = { viewModel.isPinned.value = !pinned }, imageVector = app.icons.PinIcon.getCachedIcon(),
                    contentDescription = stringResource(2131820550),
                    tint = if (pinned) LocalAccentColors.current.accent else LocalAccentColors.current.onSurface)
                NoteOptionsMenu(
                    undoManager.undoStack.isNotEmpty(), undoManager.redoStack.isNotEmpty(), !readOnly, archived, trashed,
                    onSaveAndFinish, { viewModel.toggleState.value = it }, undoManager::undo, undoManager::redo,
                    { menuSheet.setState(true) }, onToggle, { menuSheet.setState(false) },
                )
            }
        },
        bottomBar = {
            if (trashed) {
                DeleteRestoreBar(
                    onConfirm = { viewModel.isTrashed.value = false; viewModel.restore(false) },
                    onCancel = { viewModel.deleteForever() },
                )
            } else if (!readOnly) {
                NoteEditorBody(
                    toolbarState.value, noteContent, addSheet.getState(), pendingSyncState !is PendingSyncState.Editing,
                    exportType, viewModel, snackbarHost, readOnly,
                    { addSheet.setState(true) }, onImageAction, { _, _ -> }, setToolbar,
                    { uris: List<Uri> -> onAddMedia(uris, MediaType.AUDIO) }, { }, Modifier.navigationBarsPadding(),
                )
            }
        },
    ) { padding ->
        NoteEditor(
            noteHolder, noteContent, mediaItems, labels, startTime, exportType, endTime, pinned, attachments,
            editorMarker, archived, !readOnly, null, snackbarHost, Modifier.padding(padding), readOnly,
            hasChanges, onToggle, { path: Any? -> mediaItems.firstOrNull { it.path == path }?.let(onCallback) },
            { }, { }, { }, { media: Any? -> (media as? Media)?.let(onDeleteMedia) },
            { viewModel.isReminderCleared.value = true },
        )
    }

    ColorPicker(colorSheet, imageState) { category ->
        viewModel.color.value = category
        colorSheet.setState(false)
    }
    if (menuSheet.getState()) {
        ModalBottomSheet(onDismissRequest = { menuSheet.setState(false) }, containerColor = LocalAccentColors.current.surface) {
            EditorMenuButtons(
                isReadOnly = trashed,
                isPinned = insertMode,
                editorController = menuSheet,
                onCopy = onToggle,
                sheetState = analytics,
                showExtra = true,
                onPrimary = { viewModel.moveToTrash() },
                onSecondary = { ShareNoteLauncher(noteHolder, noteContent, labels, mediaItems, context, attachments, exportType, viewModel.viewModelScope())() },
                onMove = { mode -> PrintNoteAction(noteHolder, noteContent, labels, mediaItems, context, exportType, 0L, 0L, null).invoke(mode) },
                isTrashed = trashed,
                onDuplicate = { viewModel.duplicate() },
                useAltIcon = exportType == ExportType.TASK,
                onSwitchType = { viewModel.convertType() },
                onLastAction = { if (trashed) viewModel.restore(false) else viewModel.toggleArchiveAndFinish() },
            ).invoke(this)
        }
    }
    if (addSheet.getState()) {
        ModalBottomSheet(onDismissRequest = { addSheet.setState(false) }, containerColor = LocalAccentColors.current.surface) {
            AddAttachmentSheet(viewModel, exportType, onAddMedia, { addSheet.setState(false) })
        }
    }
}

/** The add sheet: checklist, camera, image, link and scan buttons in a wrapping row. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun AddAttachmentSheet(
    viewModel: ViewModelState,
    exportType: ExportType,
    onAddMedia: (List<Uri>, MediaType) -> Unit,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val analytics = LocalAnalyticsHelper.current
    val cameraUri = remember { mutableStateOf<Uri?>(null) }
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        CaptureResultHandler(cameraUri, onAddMedia, 0).invoke(taken)
    }
    val imageLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) onAddMedia(listOf(uri), MediaType.IMAGE)
    }
    val scanLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        MediaResultHandler(onAddMedia, 1).invoke(result)
    }
    val content = remember(exportType) {
        ActionButtonsContent(
            onDismiss, { viewModel.convertType() }, analytics, context, cameraLauncher, imageLauncher,
            { }, app.scan.ScanController, scanLauncher, exportType, cameraUri,
        )
    }
    FlowRow(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        with(content) { getActionButtonsContent() }
    }
}

/**
 * The note's list: images, title, dates, text or checklist rows with the add button, and audio
 * rows. Checklist rows can be dragged to reorder them.
 */
@Composable
fun NoteEditor(
    noteList: TextFieldState,
    noteContent: RichTextState,
    attachments: List<Media>,
    labels: List<NoteTask>,
    createdAt: Instant,
    noteLocationLabel: ExportType,
    reminderTime: Instant?,
    isPinned: Boolean,
    mediaItems: List<Media>,
    noteColors: NoteEditorMarker,
    isNoteArchived: Boolean,
    showEditor: Boolean,
    noteColorIndex: Int?,
    tagSelector: SnackbarHostState,
    modifier: Modifier,
    readMode: Boolean,
    showHints: Boolean,
    onBackClick: () -> Unit,
    onTitleChange: (Any?) -> Unit,
    onBodyChange: (Any?) -> Unit,
    onPinToggle: (Any?) -> Unit,
    onColorIndexChange: (Any?) -> Unit,
    onAddAttachment: (Any?) -> Unit,
    onBack: () -> Unit,
) {
    val viewModel = noteColors as ViewModelState
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val haptics: HapticFeedback = LocalHapticFeedback.current
    val analytics = LocalAnalyticsHelper.current
    val listState = rememberLazyListState()
    val focusedIndex = remember { mutableStateOf(noteColorIndex) }
    val reorderState = rememberReorderableLazyListState(listState) { from, to ->
        ReorderTasksCoroutine(from, to, labels, haptics, viewModel, analytics).run()
    }
    val focusRequester = remember { FocusRequester() }
    val titleFocusState = remember { mutableStateOf<ViewRole?>(null) }
    val audioPlayer = remember { AudioPlayer(scope) }
    val downloadManager = remember { ToggleState(false) }
    val downloadingState = remember { mutableStateOf(false) }
    LazyColumn(
        state = listState,
        modifier = modifier.fillMaxSize(),
        content = NoteContentBuilder(
            attachments.map { it.path },
            onTitleChange,
            { false },
            noteList,
            !showEditor,
            onBackClick,
            createdAt,
            viewModel.dateModified.value,
            true,
            noteLocationLabel,
            true,
            onBack,
            viewModel,
            labels,
            focusedIndex.value,
            focusManager,
            reorderState,
            { focusedIndex.value = it },
            noteContent,
            focusRequester,
            { },
            audioPlayer,
            mediaItems,
            context,
            scope,
            titleFocusState,
            tagSelector,
            analytics,
            downloadManager,
            downloadingState,
            onAddAttachment,
        ),
    )
}

/**
 * Top bar of the editor: back (saves and closes), undo/redo for text notes, then [modifier]'s
 * actions (colour, pin, menu). The reminder, when set, shows under the title row.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NoteEditorToolbar(
    accessibilitySettings: Any?,
    isArchived: Boolean,
    canEdit: Boolean,
    isPinned: Boolean,
    noteEditorStyle: UndoManager,
    noteLocationLabel: ExportType,
    reminderTime: ImageState,
    onReminderChange: () -> Unit,
    onArchive: () -> Unit,
    onSave: () -> Unit,
    createdAt: Long,
    eventEnd: Long,
    updatedAt: Long,
    showHints: Boolean,
    modifier: @Composable RowScope.() -> Unit,
) {
    val colors = LocalAccentColors.current
    TopAppBar(
        title = {},
        navigationIcon = {
            defaultIconButton(onClick = onSave, imageVector = app.icons.BackIcon.getCachedIcon(), contentDescription = stringResource(2131820546))
        },
        actions = {
            NoteTopBarContent(noteLocationLabel, noteEditorStyle, !canEdit, {}, reminderTime, colors.onSurface, {}, isPinned, colors.accent, modifier)(this)
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
    )
}

/**
 * The menu button row: opens the menu sheet. Undo/redo and the reading-mode switch act directly.
 */
@Composable
fun NoteOptionsMenu(
    undoEnabled: Boolean,
    redoEnabled: Boolean,
    canSave: Boolean,
    canPaste: Boolean,
    hasClipboard: Boolean,
    onBack: () -> Unit,
    onStateChange: (Boolean) -> Unit,
    onUndo: () -> Unit,
    onRedo: () -> Unit,
    onCopy: () -> Unit,
    onPaste: () -> Unit,
    onShare: () -> Unit,
) {
    defaultIconButton(onClick = onCopy, imageVector = app.icons.MoreIcon.getCachedIcon())
}

/** Bottom bar of a trashed note: restore it, or delete it for good. */
@Composable
fun DeleteRestoreBar(onConfirm: () -> Unit, onCancel: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().navigationBarsPadding().background(LocalAccentColors.current.surface).padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        defaultTextButton(text = stringResource(2131821043), onClick = onConfirm, modifier = Modifier.weight(1f))
        defaultTextButton(text = stringResource(2131820701), onClick = onCancel, modifier = Modifier.weight(1f))
    }
}
