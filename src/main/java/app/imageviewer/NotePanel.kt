/*
 * Shows a full-screen, immersive navigation screen for a note panel. On composition it gets a view
 * model through an assisted factory bound to this screen, collects the view model's two state
 * flows and builds a single back action. That action serves both the system back gesture and the
 * panel content, which is drawn inside StyledScreen using this screen's style.
 */
package app.imageviewer

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.di2.hiltViewModel
import app.imageviewer.ImageViewerViewModel as NotePanelViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.backup2.ClickAction
import app.notes.voyager.CallbackDispatcher as CreationCallback
import app.model.ImageState as DisplayStyle
import app.ui.accent.OptionalAccentSurface as StyledScreen
import app.ui.state.ImmersiveScreen
import app.util.rememberLauncherState
import app.viewer.NotePanelContent
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

class NotePanel(
    val id: Long,
    val currentPath: String,
    val style: DisplayStyle?,
    val enabled: Boolean,
) : Screen, ImmersiveScreen {

    /**
     * uniqueScreenKey gives every instance its own key, so two panels with equal arguments are
     * still separate entries in the navigator.
     */
    override val key: ScreenKey = uniqueScreenKey

    override fun isImmersive(): Boolean = true

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val controller = rememberLauncherState()
        // Remembered on this screen, so the factory callback, and with it the view model's
        // creation arguments, stay fixed across recompositions.
        val creationCallback = remember(this) {
            CreationCallback(22, this) as (NotePanelViewModel.Factory) -> NotePanelViewModel
        }
        val viewModel = hiltViewModel<NotePanelViewModel, NotePanelViewModel.Factory>(
            creationCallback = creationCallback
        )
        // One remembered back action is passed to both BackHandler and NotePanelContent, so both
        // ways of leaving take the same path.
        val onBack = remember(controller, viewModel, navigator) {
            ClickAction(13, viewModel, controller, navigator) as () -> Unit
        }
        val uiState = viewModel.uiState.collectAsState()
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED,
        // whereas uiState above is collected whenever the screen is composed.
        val pageState = viewModel.pageState.collectAsStateWithLifecycle()
        // Always enabled, so system back never skips onBack while this screen is shown.
        BackHandler(true, onBack)
        StyledScreen(style, false) {
            NotePanelContent(this@NotePanel, viewModel, onBack, uiState, pageState)
        }
    }
}
