/*
 * Defines a navigator screen that opens one note, new or existing, and wires its view model,
 * result launchers, banner ad and lifecycle handling into the note editor UI. When no id is given,
 * the primary noteId falls back to the current epoch milliseconds. The two secondary constructors
 * for stored notes put the stored note's id into timestamp. Content reads the composition locals
 * and the view model, starts effects for screen events, launcher binding, UI state, lifecycle,
 * note-id sync and loading, then draws NoteScreenContent inside the note's theme. HandleBackPress
 * and ActivityEventEffect are separate composables that handle back presses and activity events.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import app.di2.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ads.AdManager
import app.ads.config.AdType as AdPlacement
import app.ads.banner.BannerController as BannerAd
import app.core.EventScreen
import app.media.LocalMediaController
import app.model.ExportType
import app.model.Note
import app.model.ImageState as NoteColor
import app.ui.accent.OptionalAccentSurface as NoteTheme
import app.util.ScreenEventEffect
import app.util.TrackScreen
import app.util.findActivity
import app.util.rememberLauncherState
import app.util.rememberResultLauncher
import app.util.toDisplayOptions
import kotlinx.datetime.Clock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import app.ui.ViewModelState as NoteViewModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

/**
 * When built from a Note, isTrash becomes readOnly, isArchived becomes isTaskMode and noteType
 * stays null. Both shorter constructors pass false for isTaskMode and null for note.
 */
class NoteScreen2(
    val noteId: Long,
    var timestamp: Long?,
    val note: NoteColor?,
    val readOnly: Boolean,
    val isTaskMode: Boolean,
    val noteType: ExportType?
) : Screen, EventScreen {

    // Constructor for starting the screen with specific data
    @JvmOverloads
    constructor(
        noteId: Long? = null, timestamp: Long? = null,
        noteType: ExportType? = null, readOnly: Boolean = false
    ) : this(
        noteId ?: Clock.System.now().toEpochMilliseconds(),
        timestamp,
        null,
        readOnly,
        false,
        noteType
    )

    // Constructor for a note opened from the launch intent: its database id, and whether its reminder
    // opened it
    constructor(noteId: Long?, noteType: ExportType?, fromReminder: Boolean) : this(null, noteId, noteType, false) {
        // fromReminder is declared below this constructor, but its initializer runs during the
        // delegated primary construction, before this body, so the false default does not
        // overwrite this assignment.
        this.fromReminder = fromReminder
    }

    /** The note was opened from its reminder notification. */
    var fromReminder: Boolean = false

    // Constructor specifically for an existing Note object
    constructor(note: Note) : this(
        note.dateCreated.toEpochMilliseconds(),
        note.id,
        note.category,
        note.isTrash,
        note.isArchived,
        null
    )


    /**
     * uniqueScreenKey produces a new key for each instance, so two screens for the same note are
     * separate navigator entries.
     */
    override val key: String = uniqueScreenKey

    override fun isEventEnabled(): Boolean = true

    val timeoutDuration: Duration = 3.seconds

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val launcherState = rememberLauncherState()
        val context = LocalContext.current
        val configuration = LocalConfiguration.current
        val mediaController = LocalMediaController.current
        val viewModel = hiltViewModel<NoteViewModel, NoteViewModel.Factory> { factory ->
            factory.create(this)
        }
        val adManager = remember { AdManager.getInstance() }
        // Creates the note banner on first use and stores it on the ad manager
        val noteBanner = remember {
            // The banner is stored on the ad manager, not in this screen, so a later note screen
            // finds and reuses this instance instead of creating another.
            adManager.noteBanner ?: synchronized(adManager) {
                BannerAd(AdPlacement.BANNER_NOTE, "enable_note_banner").also { adManager.noteBanner = it }
            }
        }
        val settingsState = viewModel.settings.collectAsState()
        // Display options are recomputed on every recomposition from the current settings value.
        val displayOptions = settingsState.value.toDisplayOptions()
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        val scope = rememberCoroutineScope()
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. The
        // plain collectAsState calls keep collecting for as long as they are composed.
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()
        val editorState = remember { androidx.compose.runtime.mutableStateOf<ToolbarState?>(null) }
        val bannerState = noteBanner.state.collectAsStateWithLifecycle()
        val imageLauncher = rememberResultLauncher { result -> viewModel.onImageResult(result) }
        val audioLauncher = rememberResultLauncher { result -> viewModel.onAudioResult(context, result) }
        val attachmentLauncher = rememberResultLauncher { result -> viewModel.onAttachmentResult(result) }
        // Every screen event goes to the banner handler together with the current configuration,
        // context and ad manager.
        ScreenEventEffect(this) { event ->
            handleBannerEvent(configuration, noteBanner, context, adManager, event)
        }
        // A Unit key runs this once each time the screen enters composition, and recomposition
        // does not restart it.
        LaunchedEffect(Unit) {
            bindLauncherState(launcherState, viewModel)
        }
        // Keyed on the state value, this handler is cancelled and restarted whenever a new UI
        // state is emitted.
        LaunchedEffect(uiState.value) {
            handleUiState(navigator, this@NoteScreen2, adManager, context, uiState)
        }
        val focusManager = LocalFocusManager.current
        // The block must return the result of observeNoteLifecycle as its disposal, and that
        // disposal runs when the screen leaves composition.
        DisposableEffect(Unit) {
            observeNoteLifecycle(lifecycle, scope, viewModel, focusManager, mediaController, this@NoteScreen2)
        }
        // This restarts each time viewModel.currentNoteId changes to a different value.
        LaunchedEffect(viewModel.currentNoteId) {
            syncNoteId(this@NoteScreen2, viewModel)
        }
        LaunchedEffect(Unit) {
            loadNote(this@NoteScreen2, viewModel)
        }
        // All editor content is drawn inside the theme built from the view model's note colour.
        NoteTheme(viewModel.noteColor, false) {
            NoteScreenContent(
                viewModel,
                this@NoteScreen2,
                navigator,
                attachmentLauncher,
                displayOptions,
                context,
                audioLauncher,
                editorState,
                imageLauncher,
                bannerState,
                uiState,
                settingsState
            )
        }
        TrackScreen("NoteScreen", null)
    }


    /**
     * Resolves the hosting activity from the local context and passes every screen event for this
     * screen, with onAction, to handleActivityEvent.
     */
    @Composable
    fun ActivityEventEffect(onAction: () -> Unit) {
        val activity = LocalContext.current.findActivity()
        ScreenEventEffect(this) { event ->
            handleActivityEvent(activity, onAction, event)
        }
    }

    /**
     * Back saves the note and closes the screen once it is stored; a task-mode screen opens in
     * reading mode; [onAction] (the locked note's password check) runs when the app comes back.
     */
    @Composable
    fun HandleBackPress(onAction: () -> Unit) {
        // The view model is created through the same factory call as in Content, with this screen
        // passed to create.
        val viewModel = hiltViewModel<NoteViewModel, NoteViewModel.Factory> { factory -> factory.create(this) }
        // The NoteFlagEffect object is cast to the suspend block type and runs once per entry into
        // composition, keyed on Unit.
        LaunchedEffect(Unit, NoteFlagEffect(this, viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        // BackHandler is enabled by default, so every back press while this is composed calls
        // viewModel.finish() instead of leaving through the navigator.
        androidx.activity.compose.BackHandler { viewModel.finish() }
        // Registered again once the note has loaded, so a stored locked note asks for its pattern on opening.
        androidx.compose.runtime.key(viewModel.isLocked.value) { ActivityEventEffect(onAction) }
    }
}
