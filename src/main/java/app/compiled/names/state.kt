// The preferences state under the names the accent content uses.
@file:Suppress("PackageDirectoryMismatch")

package state

/** PreferencesState */
typealias UiState = app.preferences.PreferencesState
/** Loading */
typealias Loading = app.preferences.Loading
/** Success */
typealias Loaded = app.preferences.Success
