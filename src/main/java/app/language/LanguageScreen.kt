/*
 * Lists the languages as tappable rows. Each tap sets the app locale through Lingver, records the
 * choice in the settings store, then pops back. An empty language code marks the row that follows
 * the system locale.
 */
package app.language

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di2.ManualDependencyContainer
import app.model.Language
import app.notes.ui.VoiceNoteEntry
import app.ui.accent.LocalAccentColors
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.lanvavia.notes.R
import com.yariksoffice.lingver.Lingver
import java.util.Locale

/**
 * The language picker: the system's language or one the app is written in. Picking one applies
 * it (Lingver), notes that a language was chosen, and goes back.
 */
class LanguageScreen(val isFirstRun: Boolean) : Screen {
    override val key: ScreenKey = uniqueScreenKey

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val context = LocalContext.current
        val colors = LocalAccentColors.current
        // The list is rebuilt on each composition. The system row's name comes from resources so
        // it reads in the current language, while English keeps its own name.
        val languages = listOf(Language(stringResource(R.string.system_language), ""), Language("English", "en"))
        Column(Modifier.fillMaxSize().background(colors.background).systemBarsPadding()) {
            VoiceNoteEntry(text = stringResource(R.string.language), onNavigationClick = { navigator.pop() })
            for (language in languages) {
                // The tag is language_ plus the code, e.g. language_en; the system row's tag is
                // language_ with nothing after it.
                Text(
                    language.name,
                    Modifier.fillMaxWidth().clickable {
                        // Lingver keeps one shared instance, which every row uses.
                        val lingver = Lingver.getInstance()
                        // An empty code follows the system, so the app tracks later system
                        // changes. Tapping English instead calls setLocale with Locale("en") and
                        // fixes that language.
                        if (language.code.isEmpty()) lingver.setFollowSystemLocale(context) else lingver.setLocale(context, Locale(language.code))
                        // The flag is written for every row, including the system one, so
                        // following the system also counts as having set a language.
                        ManualDependencyContainer.from(context).settingsStoreProvider.get().updatePreferences { it.setHasSetLanguage() }
                        // The pop comes last, after the locale and the flag are handed off.
                        navigator.pop()
                    }.padding(horizontal = 24.dp, vertical = 16.dp).testTag("language_${language.code}"),
                    color = colors.onBackground,
                )
            }
        }
    }
}
