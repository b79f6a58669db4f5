package app.ui

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ads.AdManager
import app.ads.LoadedState
import app.ads.base.PreferenceMapper
import app.ads.base.ResultLauncherUtils
import app.ads.base.findHostContext
import app.ads.base.showHeaderPlain
import app.di2.ComponentRef
import app.media.MediaController
import app.model.ConfirmGate
import app.notes.voyager.CallbackDispatcher
import app.notes.voyager.LifecycleEffectOnceScope
import app.notes.voyager.ResultNavigator
import app.notes.voyager.ResultStore
import app.preferences.PreferencesState
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// The note screen's effects and result launchers.

/** Builds the editor's view model for [screen] from the component. */
fun ComponentRef.create(screen: NoteScreen2): ViewModelState = CallbackDispatcher(15, screen).invoke(this) as ViewModelState

/** Loads the note banner for the screen width, with the note-back interstitial. */
internal fun handleBannerEvent(configuration: Configuration, banner: Any?, context: Context, adManager: Any?, event: LifecycleEffectOnceScope) {
    app.callbacks.CallbackDispatcher(configuration, banner, context, adManager, 3).invoke(event)
}

/** On return to the app, [onAction] runs (the locked note's password check). */
internal fun handleActivityEvent(activity: Activity?, onAction: () -> Unit, event: LifecycleEffectOnceScope) {
    val lifecycle = (activity as? androidx.lifecycle.LifecycleOwner)?.lifecycle ?: return
    val observer = LifecycleEventObserver { _, lifecycleEvent -> if (lifecycleEvent == Lifecycle.Event.ON_RESUME) onAction() }
    lifecycle.addObserver(observer)
    event.onDispose = { lifecycle.removeObserver(observer) }
}

/** Media the image viewer deleted are taken off the note. */
suspend fun bindLauncherState(store: ResultStore, viewModel: ViewModelState) =
    coroutineScope { DeleteMediaJob(store, viewModel, null).invoke(this, null) }

/** Once the note is saved and done, the editor closes and the note-back interstitial may show. */
suspend fun handleUiState(navigator: Navigator, screen: NoteScreen2, adManager: Any?, context: Context, uiState: State<PendingSyncState>) =
    coroutineScope { (ShowInterstitialAd(navigator, screen, adManager as AdManager, context, uiState, null) as suspend CoroutineScope.() -> Unit)(this) }

/**
 * While the screen is shown, leaving the app saves the note (focus cleared first) and stops any
 * playback.
 */
fun DisposableEffectScope.observeNoteLifecycle(
    lifecycle: Lifecycle,
    scope: CoroutineScope,
    viewModel: ViewModelState,
    focusManager: FocusManager,
    mediaController: MediaController,
    screen: NoteScreen2,
): DisposableEffectResult {
    val observer = LifecycleCallbackObserver(0) {
        focusManager.clearFocus()
        mediaController.stop()
        viewModel.autoSave()
    }
    lifecycle.addObserver(observer)
    return onDispose { lifecycle.removeObserver(observer) }
}

/** The screen keeps the stored note's id, so a rebuilt view model opens the same note. */
suspend fun syncNoteId(screen: NoteScreen2, viewModel: ViewModelState) =
    coroutineScope { TimestampSyncJob(screen, viewModel, null).invoke(this, null) }

suspend fun loadNote(screen: NoteScreen2, viewModel: ViewModelState) {
    screen.timestamp = viewModel.currentNoteId() ?: screen.timestamp
}

/** The editor body: [NoteScreen] with this screen's launchers and states. */
@Composable
fun NoteScreenContent(
    viewModel: ViewModelState,
    screen: NoteScreen2,
    navigator: Navigator,
    attachmentLauncher: ResultNavigator,
    displayOptions: ConfirmGate,
    context: Context,
    audioLauncher: ResultNavigator,
    editorState: MutableState<ToolbarState?>,
    imageLauncher: ResultNavigator,
    bannerState: State<*>,
    uiState: State<PendingSyncState>,
    settingsState: State<PreferencesState>,
) {
    val content = remember(viewModel, screen, navigator, displayOptions, context) {
        NoteScreen(viewModel, screen, navigator, attachmentLauncher, displayOptions, context, audioLauncher, editorState, imageLauncher, bannerState, uiState, settingsState)
    }
    content.invoke(currentComposer, 1)
}

/**
 * The note banner under the note once it is in (the view host takes its view out of an earlier
 * parent); while the screen is resumed it is reloaded every refreshDelay.
 */
@Composable
fun NoteBanner(bannerState: Any?) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val context = LocalContext.current
    LaunchedEffect(lifecycle) {
        val adManager = AdManager.getInstance()
        val refresh = PeriodicTask { adManager.noteBanner?.refresh(context) }
        (CollectWhenResumed(lifecycle, adManager, refresh, null) as suspend CoroutineScope.() -> Unit)(this)
    }
    if (bannerState is LoadedState) {
        key(bannerState) {
            AndroidView(factory = CallbackDispatcher(7, bannerState) as (Context) -> View, modifier = Modifier.fillMaxWidth())
        }
    }
}
