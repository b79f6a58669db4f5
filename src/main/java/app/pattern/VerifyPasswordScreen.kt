package app.pattern

import androidx.activity.compose.BackHandler
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.analytics.TrackScreenView
import app.navigation.SecureScreen
import app.notes.voyager.ResultEffect
import app.notes.voyager.rememberResultLauncher
import app.notes.voyager.rememberResultStore
import app.util.requireActivity
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.core.stack.StackEvent
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.transitions.ScreenTransition
import org.koin.androidx.compose.koinViewModel

class VerifyPasswordScreen(
    val enabled: Boolean = true,
    val showResetButton: Boolean = false,
    val failedBehaviour: ClickAction = ClickAction.FINISH,
) : Screen, ScreenTransition, SecureScreen {

    /**
     * Every instance gets its own key, which also names this screen's entry in the result store.
     */
    override val key: ScreenKey = uniqueScreenKey

    /**
     * Entering and leaving this screen are never animated.
     */
    override fun enter(lastEvent: StackEvent): EnterTransition = EnterTransition.None

    override fun isSecure(): Boolean = true

    override fun exit(lastEvent: StackEvent): ExitTransition = ExitTransition.None

    /**
     * On a true result the screen goes back. Any other result finishes the whole hosting activity.
     */
    @Composable
    fun ResultHandler(onBack: () -> Unit) {
        val activity = requireActivity(LocalContext.current)
        ResultEffect(this) { verified: Boolean ->
            if (verified) onBack() else activity.finish()
        }
    }

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        val resultStore = rememberResultStore()
        val viewModel = koinViewModel<SetPasswordViewModel>()
        val state = viewModel.uiState.collectAsState()

        val onBack: () -> Unit = { navigator.pop() }
        // The result is stored before popping, so it is already there when the previous screen
        // resumes.
        val onResult: (Boolean) -> Unit = { verified ->
            resultStore.put(key, verified)
            navigator.pop()
        }
        val launcher = rememberResultLauncher(onResult)

        // Changing the key disposes and re-adds the BackHandler, which registers it again with the
        // dispatcher. The lifecycle state is not snapshot state, so this only happens when Content
        // recomposes.
        key(lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            BackHandler(true, onBack)
        }
        ResultEffect(this) { _: Boolean -> }

        val value = state.value
        // This stores true under this screen's key, then pops, in the same order as onResult.
        val onVerified: () -> Unit = {
            resultStore.put(key, true)
            navigator.pop()
        }
        // The launched flow reports back through onResult.
        val onForgot: () -> Unit = { launcher.launch() }
        PatternScreens(enabled, value, onVerified, onForgot, onBack, null)
        if (showResetButton) {
            ResultHandler(onBack)
        }
        TrackScreenView("VerifyPasswordScreen", null)
    }
}
