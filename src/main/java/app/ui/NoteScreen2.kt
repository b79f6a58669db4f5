package app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ads.AdManager
import app.ads.AdPlacement
import app.ads.base.BannerAd
import app.ads.base.PreferenceMapper
import app.ads.base.ResultLauncherUtils
import app.ads.base.showHeaderPlain
import app.core.EventScreen
import app.di2.ComponentRef
import app.model.ExportType
import app.model.ImageState
import app.model.Note
import app.notes.voyager.CallbackDispatcher
import app.notes.voyager.DispatchLambda
import app.notes.voyager.LifecycleEffectOnceScope
import kotlinx.coroutines.launch
import app.notes.voyager.ResultNavigator
import app.ui.accent.OptionalAccentSurface
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * When no noteId is given, the secondary constructor uses the current epoch milliseconds, so each
 * such construction gets a new id.
 */
class NoteScreen2(
    val noteId: Long,
    var timestamp: Long?,
    val note: ImageState?,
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

    // Constructor specifically for an existing Note object
    constructor(note: Note) : this(
        note.dateCreated.toEpochMilliseconds(),
        note.id,
        note.category,
        false,
        note.isTrash,
        note.type
    )


    override val key: ScreenKey = uniqueScreenKey

    override fun isEventEnabled(): Boolean = true

    val timeoutDuration: Duration = 3.seconds

    /** The editor's view model; the same instance for every call while the screen is shown. */
    @Composable
    fun noteViewModel(): ViewModelState = viewModel(initializer = {
        CallbackDispatcher(15, this@NoteScreen2).invoke(ComponentRef(createSavedStateHandle())) as ViewModelState
    })

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val launcherState = ResultLauncherUtils.rememberResultViewModel<Any>()
        val context = LocalContext.current
        val configuration = LocalConfiguration.current
        // The view model is built from this screen's constructor values.
        val viewModel = noteViewModel()
        val adManager = remember { AdManager.getInstance() }
        // Creates the note banner on first use and stores it on the ad manager
        val noteBanner = remember {
            // An existing banner on the ad manager is reused. Otherwise a new one is created under
            // the manager's lock and stored there for later screens. remember keeps the result
            // across recompositions.
            adManager.noteBanner ?: synchronized(adManager) {
                BannerAd(AdPlacement.BANNER_NOTE, "enable_note_banner").also { adManager.noteBanner = it }
            }
        }
        // Settings use collectAsState, so they keep updating while the screen is stopped. The
        // flows below use collectAsStateWithLifecycle and only collect while the lifecycle is at
        // least STARTED.
        val settingsState = viewModel.prefFlow.collectAsState()
        val displayOptions = PreferenceMapper.toConfirmGate(settingsState.value)
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        val scope = rememberCoroutineScope()
        val uiState = viewModel.state.collectAsStateWithLifecycle()
        val editorState = remember { mutableStateOf<ToolbarState?>(null) }
        val bannerState = noteBanner.state.collectAsStateWithLifecycle()
        val imageLauncher = ResultLauncherUtils.rememberResultLauncher<Boolean> { }
        val audioLauncher = ResultLauncherUtils.rememberResultLauncher<Any> { result -> DispatchLambda(8, viewModel, context).invoke(result) }
        val attachmentLauncher = ResultLauncherUtils.rememberResultLauncher<androidx.compose.ui.graphics.ImageBitmap> { result ->
            if (result != null) scope.launch { DrawingCoroutine(viewModel, result).run() }
        }
        ScreenEventEffect(this, app.callbacks.CallbackDispatcher(configuration, noteBanner, context, adManager, 3))
        // A Unit key runs the effect once per entry into composition, not on recomposition.
        LaunchedEffect(Unit, DeleteMediaJob(launcherState, viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        // This effect restarts on every new uiState value, cancelling the run for the previous
        // one.
        LaunchedEffect(uiState.value) {
            if (uiState.value is PendingSyncState.Saved) navigator.pop()
        }
        val focusManager = LocalFocusManager.current
        // The dispose part of the returned result runs when the screen leaves composition.
        DisposableEffect(Unit) {
            // Leaving the app saves the note: ON_STOP runs the auto save, with the focus cleared first.
            val observer = LifecycleCallbackObserver(0) {
                focusManager.clearFocus()
                viewModel.autoSave()
                Unit
            }
            lifecycle.addObserver(observer)
            onDispose { lifecycle.removeObserver(observer) }
        }
        // This effect reruns each time the view model reports a different note id.
        LaunchedEffect(viewModel.currentNoteId(), TimestampSyncJob(this, viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        OptionalAccentSurface(viewModel.color.value, false) {
            NoteScreen(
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
            ).invoke(currentComposer, 1)
        }
        showHeaderPlain("NoteScreen")
    }

    /**
     * Back saves the note and closes the screen once it is stored; a task-mode screen opens in
     * reading mode; a locked note asks for the password again when the app comes back.
     */
    @Composable
    fun HandleBackPress(onAction: () -> Unit) {
        val viewModel = noteViewModel()
        LaunchedEffect(Unit, NoteFlagEffect(this, viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        BackHandler { viewModel.finish() }
        ActivityEventEffect(onAction)
    }

    /**
     * Runs [onEvent] once while this screen is in composition; the scope's onDispose runs when
     * the screen leaves it.
     */
    @Composable
    private fun ScreenEventEffect(screen: Screen, onEvent: (Any?) -> Any?) {
        DisposableEffect(screen.key) {
            val scope = LifecycleEffectOnceScope(screen.key, 0)
            onEvent(scope)
            onDispose { scope.onDispose?.invoke() }
        }
    }

    @Composable
    fun ActivityEventEffect(onAction: () -> Unit) {
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        DisposableEffect(lifecycle, onAction) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) onAction()
            }
            lifecycle.addObserver(observer)
            onDispose { lifecycle.removeObserver(observer) }
        }
    }
}
