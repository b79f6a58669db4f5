package app.ads.base

import androidx.compose.runtime.Composable
import app.model.ConfirmGate
import app.model.Note
import app.notes.ArchiveNavigationAction
import app.notes.NoteActions
import app.notes.voyager.ResultNavigator
import app.preferences.PreferencesState
import cafe.adriel.voyager.navigator.Navigator

// The notes page's helpers (NoteFeedScreen).

/** The settings the list shows, from the preferences state. */
fun PreferencesState.toDisplayOptions(): ConfirmGate = PreferenceMapper.toConfirmGate(this)

/** A launcher of the pattern screens whose result goes to [onResult]. */
@Composable
fun rememberUnlockLauncher(onResult: (Any?) -> Unit): ResultNavigator =
    ResultLauncherUtils.rememberResultLauncher<Any>(onResult)

/** Opens the note in the editor. */
fun Navigator.openNote(note: Note) {
    NoteActions(this, 0).invoke(note)
}

/** Opens the search screen. */
fun Navigator.openSearch() {
    ArchiveNavigationAction(this, 0).invoke()
}

/** Leaves [screen] when it is the one on top (after its job is done), else does nothing. */
fun popScreenIfMatches(navigator: Navigator, screen: cafe.adriel.voyager.core.screen.Screen) {
    if (navigator.lastItemOrNull?.key == screen.key) navigator.pop()
}
