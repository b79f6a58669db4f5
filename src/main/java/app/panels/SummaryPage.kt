/*
 * Builds the settings page from SettingsViewModel's state and two status flows. Each callback
 * either pushes a screen through the navigator or writes to the settings store.
 * ThemeSettingsScreen reads the stored accent from ThemeViewModel's preference flow. When the user
 * picks an accent, it writes the matching AppTheme and pops back.
 */
package app.panels

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.backup.settings.SettingsViewModel
import app.di2.ManualDependencyContainer
import app.di2.hiltViewModel
import app.notes.ArchiveNavigationAction
import app.preferences.BooleanPrefUpdate
import app.preferences.Success
import app.preferences.AppTheme as PreferenceTheme
import app.premium.settingsScreen
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.yariksoffice.lingver.Lingver
import j8.ThemeScreen
import j8.ThemeViewModel

/**
 * The home pager's Settings page: the settings list, each row opening its screen through the
 * navigation hub (language 5, archive 6, trash 7, premium 8, widgets 9, sync 10).
 * The theme row opens the theme picker; the app-lock switch stores the lock once the user has authenticated.
 */
@Composable
fun SummaryPage(modifier: Modifier?) {
    val navigator = LocalNavigator.currentOrThrow
    val context = LocalContext.current
    val viewModel: SettingsViewModel = hiltViewModel()
    val settings = viewModel.uiState
    val backupState by viewModel.backupStatus.collectAsState()
    val backup by viewModel.restoreStatus.collectAsState()
    // The settings store is taken from the manual dependency container on each composition. Both
    // the rating callback and the app-lock callback write through it with updatePreferences.
    val preferences = ManualDependencyContainer.from(context).settingsStoreProvider.get()
    // The account is null when no Google account has signed in. The language shown is the display
    // name of Lingver's current locale.
    settingsScreen(
        backupState = backupState,
        syncTime = backup.syncTime,
        account = GoogleSignIn.getLastSignedInAccount(context),
        isAppLockEnabled = settings.isAppLocked,
        showRateUs = settings.showRating,
        currentLanguage = Lingver.getInstance().getLocale().displayLanguage,
        onHideRating = { preferences.updatePreferences(BooleanPrefUpdate(0)) },
        onChangeTheme = { navigator.push(ThemeSettingsScreen()) },
        onLanguageClick = { ArchiveNavigationAction(navigator, 5).invoke() },
        onToggleAppLock = { enabled -> preferences.updatePreferences(BooleanPrefUpdate(enabled)) },
        onArchiveClick = { ArchiveNavigationAction(navigator, 6).invoke() },
        onTrashClick = { ArchiveNavigationAction(navigator, 7).invoke() },
        onBillingClick = { ArchiveNavigationAction(navigator, 8).invoke() },
        onWidgetClick = { ArchiveNavigationAction(navigator, 9).invoke() },
        onSignIn = { ArchiveNavigationAction(navigator, 10).invoke() },
    )
}

/** The theme picker: the accent colours; picking one stores it and goes back. */
class ThemeSettingsScreen : Screen {
    override val key: ScreenKey = uniqueScreenKey

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val viewModel: ThemeViewModel = hiltViewModel()
        val state by viewModel.preferenceFlow.collectAsState()
        // Null while the preferences are still Loading, so the picker gets no current accent until
        // the store has been read.
        val theme = (state as? Success)?.userData?.accent
        ThemeScreen(theme, { selected ->
            viewModel.userPreference.updatePreferences { it.setAppTheme(PreferenceTheme.valueOf(selected.name)) }
            navigator.pop()
        }, { navigator.pop() }, currentComposer, 0)
    }
}
