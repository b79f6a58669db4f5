package app.pattern

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.ads.base.PreferenceMapper
import app.ads.base.ResultLauncherUtils
import app.ads.base.findHostContext
import app.ads.base.showHeaderAnimated
import app.callbacks.CallbackDispatcher
import app.mail.AppScreen
import app.notes.ActionReference
import app.notes.ui.NoteLazyLambda
import app.notes.voyager.LifecycleEffectOnce
import app.notes.voyager.LifecycleEffectOnceScope
import app.ui.LifecycleEffect
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.core.stack.StackEvent
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow

class SetPasswordScreen(
    val isReset: Boolean,
    val interceptBack: Boolean,
) : Screen, AppScreen {

    override val key: String = uniqueScreenKey

    fun enter(lastEvent: StackEvent): EnterTransition {
        return EnterTransition.None
    }

    override fun b(): Boolean {
        return true
    }

    fun exit(lastEvent: StackEvent): ExitTransition {
        return ExitTransition.None
    }

    /**
     * Registers onBack for the activity of the current context through the screen's once-only
     * effect; the LifecycleEffect is recreated only when onBack or the activity changes.
     */
    @Composable
    fun handleBack(onBack: () -> Any?) {
        val activity = LocalContext.current.findHostContext()
        val callback = remember(onBack, activity) { LifecycleEffect(activity, onBack, 1) }
        @Suppress("UNCHECKED_CAST")
        val effect = callback as LifecycleEffectOnceScope.() -> Unit
        LifecycleEffectOnce(this, effect)
    }

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // Throws when no ViewModelStoreOwner is provided, so this screen needs one above it.
        val setPasswordViewModel = hiltViewModel<SetPasswordViewModel>()
        val preferencesState = setPasswordViewModel.preferencesFlow.collectAsState()
        val resultStore = ResultLauncherUtils.rememberResultViewModel<Any>()
        val confirmGate = PreferenceMapper.toConfirmGate(preferencesState.value)
        val mode = if (isReset) ArchiveAction.RESET else ArchiveAction.SET
        val resultCallback = remember(resultStore, this, mode, navigator) {
            CallbackDispatcher(resultStore, this, mode, navigator, 5)
        }
        // Built before the readyState check, so the launcher and its callback exist on every
        // composition, including ones that render nothing else.
        val resultLauncher = ResultLauncherUtils.rememberResultLauncher<Any> { resultCallback(it) }
        // While readyState is true, the screen returns before creating the back and submit
        // callbacks, the pattern screen, the back handler or screen tracking.
        if (setPasswordViewModel.readyState.value) {
            return
        }
        val confirmed = confirmGate.isConfirmed()
        // Back pops the navigator; the reference is recreated only when the navigator changes.
        val onBackAction = remember(navigator) {
            ActionReference(0, navigator, Navigator::class.java, "pop", "pop()Z", 8, 6)
        }
        // The submit callback captures the view model, gate, store, this screen, mode, navigator
        // and launcher, and is rebuilt when any of them differs.
        val onSubmitAction = remember(setPasswordViewModel, confirmGate, resultStore, this, mode, navigator, resultLauncher) {
            NoteLazyLambda(setPasswordViewModel, confirmGate, resultStore, this, mode, navigator, resultLauncher, 1)
        }
        PatternScreen(confirmed, { onSubmitAction(it) }, { onBackAction() })
        // Only with interceptBack is a separate back handler registered, which also pops the
        // navigator.
        if (interceptBack) {
            val onCloseAction = remember(navigator) {
                ActionReference(0, navigator, Navigator::class.java, "pop", "pop()Z", 8, 7)
            }
            handleBack { onCloseAction() }
        }
        showHeaderAnimated("SetPasswordScreen")
    }
}
