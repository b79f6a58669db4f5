/*
 * Wires a text field and two chip rows to NotesSearchViewModel's state flows and shows the notes
 * the view model filters. Each text change is pushed into the view model's raw query, and each
 * chip tap writes the selected colour or type. The view model's filteredNotes, availableColors and
 * availableTypes flows come back as Compose state, so any change to them recomposes the screen.
 * The current search text is also handed to the note list as searchQuery.
 */
package app.notes.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ads.base.openNote
import app.ads.base.showHeaderPlain
import app.di2.hiltViewModel
import app.icons.ArrowBackIcon
import app.model.ImageState
import app.model.Note
import app.notes.ui.NoteList
import app.notes.ui.SearchBar
import app.notes.ui.defaultIconButton
import app.ui.accent.LocalAccentColors
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

/**
 * The search screen (opened from the search buttons): a query field, the colour chips and the
 * type chips of the colours and kinds the notes have, and the notes matching them. A chosen chip
 * stays alone in its row; tapping it again clears it. With nothing to show the search
 * illustration stands in for the list.
 */
class AppearanceScreen : Screen {
    /**
     * Assigned once per instance, so each pushed search screen keeps its own key and its own entry
     * in the navigator.
     */
    override val key: ScreenKey = uniqueScreenKey

    @OptIn(ExperimentalLayoutApi::class)
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val viewModel: NotesSearchViewModel = hiltViewModel()
        val query = rememberTextFieldState()
        // Keyed on the remembered field state, so the collector starts only once. snapshotFlow
        // emits the current text after each change and skips values equal to the previous one.
        LaunchedEffect(query) {
            snapshotFlow { query.text.toString() }.collect { viewModel._rawQuery.value = it }
        }
        val color by viewModel._selectedColor.collectAsState()
        val type by viewModel._selectedType.collectAsState()
        val notes by viewModel.filteredNotes.collectAsState()
        val colors by viewModel.availableColors.collectAsState()
        val types by viewModel.availableTypes.collectAsState()
        // Toggles the colour. Tapping the chosen colour again writes null, and any other colour
        // replaces it. The comparison uses the value read in this composition.
        val onColor: (ImageState) -> Unit = { viewModel._selectedColor.value = if (it == color) null else it }
        val onType: (NoteToolType) -> Unit = { viewModel._selectedType.value = if (it == type) null else it }
        val accent = LocalAccentColors.current
        Column(Modifier.fillMaxSize().background(accent.background).systemBarsPadding()) {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                defaultIconButton(onClick = { navigator.pop() }, imageVector = ArrowBackIcon.getArrowBack())
                SearchBar(query, Modifier.weight(1f).testTag("search_field"), placeholder = stringResource(2131820989), singleLine = true,
                    lineLimits = TextFieldLineLimits.SingleLine)
            }
            val chipRows = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)
            // With a colour chosen, the row gets a one-item list holding it; otherwise it gets
            // every available colour. The unchecked casts give FlowRow the content lambda that
            // FlowItemsContent builds.
            FlowRow(chipRows, Arrangement.spacedBy(8.dp), Arrangement.spacedBy(8.dp),
                content = FlowItemsContent(0, onColor, color?.let { listOf(it) } ?: colors as List<*>) as @Composable FlowRowScope.() -> Unit)
            FlowRow(chipRows, Arrangement.spacedBy(8.dp), Arrangement.spacedBy(8.dp),
                content = FlowItemsContent(1, onType, type?.let { listOf(it) } ?: types as List<*>) as @Composable FlowRowScope.() -> Unit)
            val found = notes as List<Note>
            // An empty result, whether from having no notes or from no match, shows the
            // illustration instead of the list.
            if (found.isEmpty()) {
                val illustration = SearchIconContent(Modifier.padding(top = 48.dp)) as @Composable ColumnScope.() -> Unit
                illustration()
            } else {
                // weight(1f) gives the list the height left under the bar and the chip rows. The
                // query text is read here, so typing recomposes the list with the new searchQuery.
                NoteList(found, { note -> navigator.openNote(note) }, Modifier.weight(1f), searchQuery = query.text.toString())
            }
        }
        showHeaderPlain("SearchScreen")
    }
}
