/*
 * Shows a fixed help page: a top bar with a back action above one padded block of help text, both
 * coloured from the current accent scheme.
 */
package app.help

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.notes.ui.VoiceNoteEntry
import app.ui.accent.LocalAccentColors
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.lanvavia.notes.R

/** The help page: how to add, find and keep notes. */
class HelpScreen : Screen {
    /**
     * uniqueScreenKey gives each instance its own key, so two help screens on the Voyager stack
     * stay apart.
     */
    override val key: ScreenKey = uniqueScreenKey

    @Composable
    override fun Content() {
        // currentOrThrow throws if this screen is composed outside a Navigator.
        val navigator = LocalNavigator.currentOrThrow
        val colors = LocalAccentColors.current
        // The background comes before systemBarsPadding, so it fills behind the system bars while
        // the content stays clear of them.
        Column(Modifier.fillMaxSize().background(colors.background).systemBarsPadding()) {
            VoiceNoteEntry(text = stringResource(R.string.help), onNavigationClick = { navigator.pop() })
            Text(stringResource(R.string.help_text), Modifier.padding(24.dp), color = colors.onBackground)
        }
    }
}
