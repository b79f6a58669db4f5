// The preferences state under the names the launcher activity uses.
@file:Suppress("PackageDirectoryMismatch")

package uistate

/** PreferencesState */
typealias MainUiState = app.preferences.PreferencesState
/** Loading */
typealias Loading = app.preferences.Loading
/** Success (settings = userData) */
typealias Ready = app.preferences.Success

val app.preferences.Success.settings get() = userData
/** The app lock is on. */
val app.model.ConfirmGate.lockEnabled get() = isAppLocked
