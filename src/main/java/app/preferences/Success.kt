/*
 * Preferences state that carries a ConfirmGate value as its user data.
 */
package app.preferences

import app.model.ConfirmGate

data class Success(val userData: ConfirmGate) : PreferencesState
