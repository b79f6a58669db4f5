// The navigator content under the name the launcher activity uses.
@file:Suppress("PackageDirectoryMismatch")

package navigation

/** SettingsLambda kind 1: the home shell's navigator content */
@androidx.compose.runtime.Composable
fun NavigatorContent(navigator: cafe.adriel.voyager.navigator.Navigator, activity: com.lanvavia.notes.ui.MainActivity, state: app.preferences.PreferencesState) =
    app.notes.ui.SettingsLambda(1, activity, state).invoke(navigator)
