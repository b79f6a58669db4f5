package start

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.biometric.BiometricScreen
import app.di2.ManualDependencyContainer
import app.notes.calendar.CalendarMainScreen
import app.onboarding.OnboardingScreens
import app.onboarding.OnboardingState
import app.preferences.Success
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.lanvavia.notes.NoteApp

/**
 * First screen of a cold start: the splash, then, until the terms are accepted, the welcome screen
 * (logo, terms and privacy links, Start). Once the terms are accepted the stack is replaced by the
 * home screen, with the lock screen on top when app lock is on.
 */
class StartScreen : Screen {

    override val key: ScreenKey = uniqueScreenKey

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val context = LocalContext.current
        val repository = remember {
            ((context.applicationContext as NoteApp).generatedComponent() as ManualDependencyContainer)
                .settingsStoreProvider.get()
        }
        val preferences by repository.preferencesFlow.collectAsState()
        val onboardingState = remember { OnboardingState() }
        val settings = (preferences as? Success)?.userData
        when {
            settings == null -> OnboardingScreens.showSplash(Modifier)
            settings.hasAcceptedTerms -> {
                OnboardingScreens.showSplash(Modifier)
                LaunchedEffect(Unit) {
                    val screens = mutableListOf<Screen>(CalendarMainScreen(false))
                    if (settings.isAppLocked) screens.add(BiometricScreen())
                    navigator.replaceAll(screens)
                }
            }
            else -> OnboardingScreens.showTermsDialog(onboardingState) {
                // Start accepts the terms; the stored flag then moves on to the home screen.
                onboardingState.isLoading = true
                repository.updatePreferences { it.setHasAcceptedTerms() }
            }
        }
    }
}
