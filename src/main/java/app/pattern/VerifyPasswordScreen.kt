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
import app.ads.base.ResultLauncherUtils
import app.ads.base.findHostContext
import app.notes.voyager.ResultEffect
import email.EmailScreen
import cafe.adriel.voyager.core.annotation.ExperimentalVoyagerApi
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.core.stack.StackEvent
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.transitions.ScreenTransition

import app.ads.base.showHeaderPlain as TrackScreenView
import app.di2.hiltViewModel as koinViewModel

@OptIn(ExperimentalVoyagerApi::class)
class VerifyPasswordScreen @JvmOverloads constructor(
    val enabled: Boolean = true,
    val showResetButton: Boolean = false,
    val failedBehaviour: ClickAction = ClickAction.FINISH,
) : Screen, ScreenTransition {

    /**
     * Every instance gets its own key, which also names this screen's entry in the result store.
     */
    override val key: ScreenKey = uniqueScreenKey

    /**
     * Entering and leaving this screen are never animated.
     */
    override fun enter(lastEvent: StackEvent): EnterTransition = EnterTransition.None

    fun isSecure(): Boolean = true

    override fun exit(lastEvent: StackEvent): ExitTransition = ExitTransition.None

    /**
     * On a true result the screen goes back. Any other result finishes the whole hosting activity.
     */
    @Composable
    fun ResultHandler(onBack: () -> Unit) {
        val activity = LocalContext.current.findHostContext()!!
        ResultEffect(this) { verified: Boolean ->
            if (verified) onBack() else activity.finish()
        }
    }

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        val resultStore = ResultLauncherUtils.rememberResultViewModel<Boolean>()
        val viewModel = koinViewModel<SetPasswordViewModel>()
        val state = viewModel.uiState.collectAsState()

        // Leaving the check pops as failedBehaviour says (TaskRunner kind 15): FINISH_UNTIL_NOTE leaves the note too.
        val onBack: () -> Unit = { app.backup2.TaskRunner(15, this, navigator)() }
        // The result is stored before popping, so it is already there when the previous screen
        // resumes.
        // A pass is stored as VERIFIED, the ArchiveAction the launching screens read, as the check itself stores it.
        val onResult: (Boolean) -> Unit = { verified ->
            resultStore.storeResult(if (verified) ArchiveAction.VERIFIED else null, key)
            navigator.pop()
        }
        val launcher = ResultLauncherUtils.rememberResultLauncher<Boolean> { onResult(it == true) }

        // Changing the key disposes and re-adds the BackHandler, which registers it again with the
        // dispatcher. The lifecycle state is not snapshot state, so this only happens when Content
        // recomposes.
        key(lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            BackHandler(true, onBack)
        }
        ResultEffect(this) { _: Any -> }

        val value = state.value
        // This stores VERIFIED under this screen's key, then pops (ClickAction kind 10), in the same
        // order as onResult.
        val onVerified: () -> Unit = app.backup2.ClickAction(10, this, resultStore, navigator)
        // The launched flow (the recovery e-mail screen) reports back through onResult.
        val onForgot: () -> Unit = { launcher.launch(EmailScreen()) }
        PatternScreens(enabled, value, onVerified, onForgot, onBack, null)
        if (showResetButton) {
            ResultHandler(onBack)
        }
        TrackScreenView("VerifyPasswordScreen", null)
    }
}
