/*
 * Builds the note editor screen in Compose. NoteScreenContent lays out a Scaffold:
 * NoteEditorToolbar across the top, NoteEditor in the body, and NoteEditorBody or DeleteRestoreBar
 * at the bottom. After the Scaffold it draws the reminder dialogs, colour picker, menu sheet, add
 * sheet and link dialog. Each sheet or dialog is driven by a ToggleState flag remembered in
 * NoteScreenContent and handed down as open and close lambdas, so several components can open the
 * same dialog. Two effects run alongside the layout: DebouncedCollector works on the view model,
 * and a text collector records undo snapshots after typing pauses. rememberAddSheetButtons and
 * rememberNotificationPermission register their launchers and permission state on every
 * composition, whether or not a sheet is open.
 */
package app.ui

import android.Manifest
import android.content.Context
import android.net.Uri
import android.print.PrintManager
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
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
import androidx.compose.ui.platform.testTag
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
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
import app.richtext.StateSnapshot
import app.richtext.UndoManager
import app.richtext.recordSnapshot
import androidx.lifecycle.viewModelScope
import app.ui.accent.LocalAccentColors
import com.mohamedrejeb.richeditor.model.RichTextState
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions
import com.google.mlkit.vision.documentscanner.GmsDocumentScanning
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
@OptIn(ExperimentalMaterial3Api::class, FlowPreview::class, ExperimentalPermissionsApi::class)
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
    // Keyed on noteContent, so passing a different RichTextState builds a new UndoManager and ties
    // the undo history to that one content object.
    val undoManager = remember(noteContent) { UndoManager(noteContent) }
    // Every flag starts closed; setState(true) opens it, and the matching composable further down
    // reads getState() to decide whether it is drawn.
    val colorSheet = remember { ToggleState(false) }
    val menuSheet = remember { ToggleState(false) }
    val addSheet = remember { ToggleState(false) }
    val linkDialog = remember { ToggleState(false) }
    val deleteDialog = remember { ToggleState(false) }
    val reminderDialog = remember { ToggleState(false) }
    val exactAlarmDialog = remember { ToggleState(false) }
    val notificationDialog = remember { ToggleState(false) }
    // The handler gets the reminder and exact-alarm flags plus onNotificationDenied, and
    // rememberNotificationPermission feeds it the pair (granted, refused for good).
    val notificationPermission = rememberNotificationPermission(PermissionResultHandler(context, reminderDialog, exactAlarmDialog, onNotificationDenied))
    // This is read from view model state, so flipping isTrashed recomposes the screen and changes
    // readOnly, the bottom bar and the menu's last action together.
    val trashed = viewModel.isTrashed.value
    // Reading mode (and a trashed note) shows the note without editing.
    val readOnly = insertMode || trashed
    // Held locally as well as reported upward: setToolbar writes both, so NoteEditorBody and the
    // caller always see the same toolbar state.
    val toolbarState = remember { mutableStateOf<ToolbarState?>(null) }
    val setToolbar: (ToolbarState?) -> Unit = { toolbarState.value = it; onNotesStateChange(it) }

    // Auto save: every change of the note is saved once editing has paused.
    LaunchedEffect(viewModel) { DebouncedCollector(viewModel)(this) }
    // Undo history of the text: a snapshot once typing pauses for the merge delay.
    LaunchedEffect(undoManager) {
        // snapshotFlow emits on every change of annotatedString, and debounce only passes the
        // latest value once mergeDelay passes with no further change. Five characters typed in
        // quick succession therefore give one snapshot, not five.
        snapshotFlow { noteContent.annotatedString }.debounce(undoManager.mergeDelay).collect {
            // This reads viewModel.state when each value arrives, not the pendingSyncState
            // parameter. That parameter would be frozen at the value it had when the effect
            // started, because the effect is keyed only on undoManager. Text changes made in any
            // other sync state add no undo step.
            if (viewModel.state.value is PendingSyncState.Editing) {
                // The snapshot stores the HTML and the selection, so undo can restore the cursor
                // as well as the text.
                undoManager.recordSnapshot(StateSnapshot(noteContent.toHtml(), noteContent.selection))
            }
        }
    }

    // imePadding lifts the whole Scaffold, bottom bar included, above the keyboard. Inside, the
    // top bar receives !readOnly as its edit flag, and a missing endTime is passed as 0L.
    Scaffold(
        modifier = Modifier.fillMaxSize().imePadding(),
        containerColor = LocalAccentColors.current.background,
        snackbarHost = { SnackbarHost(snackbarHost, snackbar = PreviewContent.CARD_CONTENT) },
        topBar = {
            NoteEditorToolbar(
                bannerState, archived, !readOnly, pinned, undoManager, exportType, imageState,
                { colorSheet.setState(true) },
                { viewModel.isPinned.value = !pinned },
                onSaveAndFinish,
                startTime.toEpochMilliseconds(),
                endTime?.toEpochMilliseconds() ?: 0L,
                viewModel.dateModified.value.toEpochMilliseconds(),
                !trashed,
                // Called through its member: the compiler's Function3 bridge of the class is missing.
                { NoteTopBar(
                    deleteDialog, viewModel, !trashed, true, true, true, !readOnly,
                    noteHolder, noteContent, labels, mediaItems, context, attachments, exportType,
                    viewModel.viewModelScope, 0xFFFFFFFFL, 0xFF000000L,
                    context.getSystemService(Context.PRINT_SERVICE) as? PrintManager,
                    notificationPermission, reminderDialog, exactAlarmDialog, notificationDialog,
                    onSaveAndFinish, { menuSheet.setState(true) },
                ).invoke(this) },
            )
        },
        bottomBar = { Column {
            // The banner sits above whichever bar follows. A trashed note gets the restore/delete
            // bar, and a read-only note that is not trashed gets no bar below the banner.
            NoteBanner(bannerState)
            if (trashed) {
                // Restore sets isTrashed to false before calling restore(false), so the next
                // recomposition already treats the note as editable.
                DeleteRestoreBar(
                    onConfirm = { viewModel.isTrashed.value = false; viewModel.restore(false) },
                    onCancel = { viewModel.deleteForever() },
                )
            } else if (!readOnly) {
                // The fourth argument is true whenever the sync state is anything other than
                // Editing. The audio callback tags its URIs as MediaType.AUDIO before passing them
                // to onAddMedia.
                NoteEditorBody(
                    toolbarState.value, noteContent, addSheet.getState(), pendingSyncState !is PendingSyncState.Editing,
                    exportType, viewModel, snackbarHost, readOnly,
                    { addSheet.setState(true) }, onImageAction, { _, _ -> }, setToolbar,
                    { uris: List<Uri> -> onAddMedia(uris, MediaType.AUDIO) }, { }, Modifier.navigationBarsPadding(),
                )
            }
        } },
    ) { padding ->
        NoteEditor(
            noteHolder, noteContent, mediaItems, labels, startTime, exportType, endTime, pinned, attachments,
            editorMarker, archived, !readOnly, null, snackbarHost, Modifier.padding(padding), readOnly,
            hasChanges, onToggle, { path: Any? -> mediaItems.firstOrNull { it.path == path }?.let(onCallback) },
            { }, { }, { }, { media: Any? -> (media as? Media)?.let(onDeleteMedia) },
            { viewModel.isReminderCleared.value = true },
        )
    }

    // The three dialog flags are the same objects given to the permission handler and to
    // NoteTopBar, so a permission result or a top-bar tap opens the same dialogs drawn here.
    ReminderDialogs(viewModel, context, notificationPermission, confirmGate.notificationDeniedPermanently, reminderDialog, exactAlarmDialog, notificationDialog)
    // Picking a colour writes it to the view model and closes the sheet in the same step, so one
    // pick is one change.
    ColorPicker(colorSheet, imageState) { category ->
        viewModel.color.value = category
        colorSheet.setState(false)
    }
    // The menu sheet is composed only while its flag is set; dismissing it clears the flag, which
    // removes the sheet on the next recomposition.
    if (menuSheet.getState()) {
        ModalBottomSheet(onDismissRequest = { menuSheet.setState(false) }, containerColor = LocalAccentColors.current.surface) {
            // This maps the menu rows to actions. onPrimary moves the note to trash, onSecondary
            // shares it, and onMove prints in the mode passed in. onLastAction restores a trashed
            // note, and otherwise archives it and finishes.
            EditorMenuButtons(
                isReadOnly = trashed,
                isPinned = insertMode,
                editorController = menuSheet,
                onCopy = onToggle,
                sheetState = analytics,
                showExtra = true,
                onPrimary = { viewModel.moveToTrash() },
                onSecondary = { ShareNoteLauncher(noteHolder, noteContent, labels, mediaItems, context, attachments, exportType, viewModel.viewModelScope)() },
                onMove = { mode -> PrintNoteAction(noteHolder, noteContent, labels, mediaItems, context, exportType, 0xFFFFFFFFL, 0xFF000000L, context.getSystemService(Context.PRINT_SERVICE) as? PrintManager).invoke(mode) },
                isTrashed = trashed,
                onDuplicate = { viewModel.duplicate() },
                // The lock row: Unlock on a locked note; locking asks for a pattern when none is stored.
                useAltIcon = locked,
                onSwitchType = onNavigationAction,
                onLastAction = { if (trashed) viewModel.restore(false) else viewModel.toggleArchiveAndFinish() },
            ).invoke(this, currentComposer, 0)
        }
    }
    // The sheet's launchers stay registered while the sheet is closed for the activity it started.
    val addSheetButtons = rememberAddSheetButtons(viewModel, exportType, onAddMedia, { addSheet.setState(false) }, { linkDialog.setState(true) })
    // The buttons are built above, outside this condition. Their launchers therefore stay
    // registered while the sheet is hidden and can still deliver results.
    if (addSheet.getState()) {
        ModalBottomSheet(onDismissRequest = { addSheet.setState(false) }, containerColor = LocalAccentColors.current.surface) {
            // The sheet only lays out the prepared buttons; each button's behaviour lives in
            // ActionButtonsContent.
            AddAttachmentSheet(addSheetButtons)
        }
    }
    // The link dialog of the add sheet: the link goes in at the cursor.
    app.backup2.showAddLinkDialog(linkDialog, "", "", { title, url -> noteContent.addLink(title, url) }, currentComposer, 0)
}

/** The add sheet's buttons with their activity-result launchers: checklist, camera, image, link and scan. */
@Composable
internal fun rememberAddSheetButtons(
    viewModel: ViewModelState,
    exportType: ExportType,
    onAddMedia: (List<Uri>, MediaType) -> Unit,
    onDismiss: () -> Unit,
    onAddHyperlink: () -> Unit,
): ActionButtonsContent {
    // Context and analytics are read here so that ActionButtonsContent can start the activities
    // and log taps without reading composition locals itself.
    val context = LocalContext.current
    val analytics = LocalAnalyticsHelper.current
    // The same state object goes to ActionButtonsContent and to the camera's CaptureResultHandler,
    // so both sides see one Uri across the camera round trip. remember keeps it across
    // recompositions but not across process death.
    val cameraUri = remember { mutableStateOf<Uri?>(null) }
    // TakePicture reports only a Boolean, so the handler takes the picture's location from
    // cameraUri rather than from the result.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        CaptureResultHandler(cameraUri as MutableState<Any?>, { uris, type -> onAddMedia(uris as List<Uri>, type as MediaType) }, 0).invoke(taken)
    }
    // PickVisualMedia returns null when the picker is cancelled, and a null result adds nothing.
    val imageLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) onAddMedia(listOf(uri), MediaType.IMAGE)
    }
    // The scanner returns its pages through an IntentSender result, which MediaResultHandler
    // converts into URIs and a media type for onAddMedia.
    val scanLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        MediaResultHandler(1) { uris, type -> onAddMedia(uris as List<Uri>, type as MediaType) }.invoke(result)
    }
    // The scanner client is created once per composition. It runs in full scanner mode and allows
    // pages to be imported from the gallery.
    val scanner = remember { GmsDocumentScanning.getClient(GmsDocumentScannerOptions.Builder().setGalleryImportAllowed(true).setScannerMode(GmsDocumentScannerOptions.SCANNER_MODE_FULL).build()) }
    // Keyed only on exportType: the buttons are rebuilt when exportType changes. Changes to
    // onDismiss, onAddMedia or viewModel alone keep the first-built object, and each rebuild also
    // creates a fresh mutableStateOf(-1).
    return remember(exportType) {
        ActionButtonsContent(
            onDismiss, app.backup2.DeferredAction(viewModel, viewModel.checklistItems, viewModel, mutableStateOf(-1)), analytics, context, cameraLauncher, imageLauncher,
            onAddHyperlink, scanner, scanLauncher, exportType, cameraUri,
        )
    }
}

/** The add sheet: the [content] buttons in a wrapping row. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun AddAttachmentSheet(content: ActionButtonsContent) {
    // Buttons that do not fit on one line wrap to the next, and each line spreads its buttons
    // evenly across the padded width.
    FlowRow(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        // with makes content the receiver, so its getActionButtonsContent member emits the buttons
        // straight into the FlowRow.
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
    // Callers must pass an object that is also a ViewModelState as noteColors; otherwise this cast
    // throws ClassCastException. NoteScreenContent passes its editorMarker here.
    val viewModel = noteColors as ViewModelState
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val haptics: HapticFeedback = LocalHapticFeedback.current
    val analytics = LocalAnalyticsHelper.current
    val listState = rememberLazyListState()
    // The initial focus index comes from noteColorIndex only on first composition. After that it
    // changes only through the callback handed to NoteContentBuilder.
    val focusedIndex = remember { mutableStateOf(noteColorIndex) }
    // On each drag step the reorder state reports the from and to positions, and
    // ReorderTasksCoroutine moves the task with haptic feedback and analytics.
    val reorderState = rememberReorderableLazyListState(listState) { from, to ->
        ReorderTasksCoroutine(from, to, labels, haptics, viewModel, analytics).run()
    }
    val focusRequester = remember { FocusRequester() }
    val titleFocusState = remember { mutableStateOf<ViewRole?>(null) }
    // The player is tied to this composable's coroutine scope, so work launched in that scope is
    // cancelled when NoteEditor leaves composition.
    val audioPlayer = remember { AudioPlayer(scope) }
    val downloadManager = remember { ToggleState(false) }
    val downloadingState = remember { mutableStateOf(false) }
    // The builder gets the reminder as two values: a time (reminderTime, or createdAt when none is
    // set) and a flag that is true only when a reminder exists. It also receives !showEditor, so
    // edit mode reaches it inverted.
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
            reminderTime ?: createdAt,
            reminderTime != null,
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
            remember { app.media.MediaController(audioPlayer, analytics) },
            downloadManager,
            downloadingState,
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
    // Accent colours are read once here and passed down as tints, so the action icons follow the
    // current accent.
    val colors = LocalAccentColors.current
    // The bar's container is transparent, so the Scaffold's accent background shows through, and
    // the empty title leaves the space to the actions.
    TopAppBar(
        title = {},
        navigationIcon = {
            defaultIconButton(onClick = onSave, imageVector = app.icons.ArrowBackIcon.getArrowBack(), contentDescription = stringResource(2131820546))
        },
        actions = {
            NoteTopBarContent(noteLocationLabel, noteEditorStyle, !canEdit, onReminderChange, reminderTime, colors.onSurface, onArchive, isPinned, colors.accent, modifier)(this)
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
    )
}

/**
 * The top bar's own buttons: the reminder bell while the note can be edited, then the button
 * that opens the menu sheet (share, print, duplicate, archive, delete and more).
 */
@Composable
fun NoteOptionsMenu(
    canArchive: Boolean,
    canDelete: Boolean,
    canShare: Boolean,
    canPrint: Boolean,
    canEdit: Boolean,
    onBack: () -> Unit,
    onEnterDeleteMode: () -> Unit,
    onToggleArchive: () -> Unit,
    onShare: () -> Unit,
    onPrint: (Boolean) -> Unit,
    onFile: () -> Any?,
    onMore: () -> Unit,
) {
    // The reminder icon and the menu icon share one tint, the accent colour for content drawn on
    // the surface.
    val tint = LocalAccentColors.current.onSurface
    if (canEdit) {
        // onFile is called for its side effect and its return value is ignored.
        defaultIconButton(onClick = { onFile() }, imageVector = app.icons.AlarmIcon.getAlarm(), tint = tint, modifier = Modifier.testTag("note_reminder"))
    }
    // The menu button appears whether or not the note can be edited, so trashed and read-only
    // notes still reach their actions.
    defaultIconButton(onClick = onMore, imageVector = Icons.Default.MoreVert, tint = tint, modifier = Modifier.testTag("note_menu"))
}

/** Permission to post the reminder notification; [onResult] hears (granted, refused for good). */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun rememberNotificationPermission(onResult: (Boolean, Boolean) -> Any?): PermissionState {
    // A Kotlin val cannot be referenced inside its own initializer, so the permission callback
    // reads the state through this one-slot array. The array is filled just after creation and on
    // every recomposition.
    val holder = remember { arrayOfNulls<PermissionState>(1) }
    // When a request ends without a grant and no rationale should be shown, the refusal counts as
    // permanent. A grant gives (true, false); a refusal with no rationale gives (false, true); a
    // refusal that still allows a rationale gives (false, false).
    val state = rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS) { granted ->
        onResult(granted, !granted && holder[0]?.status?.shouldShowRationale == false)
    }
    holder[0] = state
    return state
}

/** Bottom bar of a trashed note: restore it, or delete it for good. */
@Composable
fun DeleteRestoreBar(onConfirm: () -> Unit, onCancel: () -> Unit) {
    // The bar pads itself above the navigation bar and draws the accent surface behind both
    // buttons.
    Row(
        modifier = Modifier.fillMaxWidth().navigationBarsPadding().background(LocalAccentColors.current.surface).padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both buttons take weight 1f, so they split the width equally whatever their label
        // lengths; this one calls onConfirm.
        defaultTextButton(text = stringResource(2131821043), onClick = onConfirm, modifier = Modifier.weight(1f))
        // This second half-width button calls onCancel, which in NoteScreenContent deletes the
        // note for good.
        defaultTextButton(text = stringResource(2131820701), onClick = onCancel, modifier = Modifier.weight(1f))
    }
}
