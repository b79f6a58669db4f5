/*
 * Navigation screen for entering the e-mail. It gets its view model and renders subject with the
 * view model's TextFieldState. On save it writes the address to preferences, stores true as a
 * result under this screen's key, and then pops. A back press and the top-bar back both just pop,
 * with no result stored.
 */
package email

import androidx.activity.compose.BackHandler
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import app.di2.hiltViewModel
import app.ads.base.ResultLauncherUtils
import app.ads.base.showHeaderPlain as LogScreenView
import app.mail.AppScreen
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.core.stack.StackEvent
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.launch

class EmailScreen : Screen, AppScreen {
    /**
     * uniqueScreenKey gives each instance its own key, which is also the key the save result is
     * stored under.
     */
    override val key: ScreenKey = uniqueScreenKey

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val viewModel = hiltViewModel<EmailViewModel>()
        val scope = rememberCoroutineScope()
        // A saved e-mail is reported to the screen that launched this one (the set-pattern flow).
        val resultStore = ResultLauncherUtils.rememberResultViewModel<Any>()
        // Shared by the system back handler and the top bar, so both exits behave the same.
        val onBack: () -> Unit = { navigator.pop() }
        BackHandler(enabled = true, onBack = onBack)

        subject(
            emailState = viewModel.emailState,
            onSave = { email ->
                scope.launch {
                    // These three steps run in order inside one coroutine, so the result is stored
                    // and the screen popped only after setEmail has returned.
                    viewModel.prefDataSource.setEmail(email)
                    resultStore.storeResult(true, key)
                    navigator.pop()
                }
            },
            onBack = onBack,
        )

        LogScreenView("EmailScreen")
    }

    override fun b(): Boolean = true

    /**
     * Both transitions ignore lastEvent, so this screen is pushed and popped without animation.
     */
    fun enter(lastEvent: StackEvent): EnterTransition {
        return EnterTransition.None
    }

    fun exit(lastEvent: StackEvent): ExitTransition {
        return ExitTransition.None
    }
}
