package app.pattern

import androidx.lifecycle.ViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.preferences.UserPreferencesRepository

/**
 * readyState starts false, so the screen renders its content until the flag is set.
 */
class SetPasswordViewModel(val prefDataSource: UserPreferencesRepository) : ViewModel() {

    val preferencesFlow = prefDataSource.preferencesFlow

    /** The settings state the verify screen reads the stored pattern from. */
    val uiState = preferencesFlow

    /** While true, the set-password screen renders no content. */
    val readyState: MutableState<Boolean> = mutableStateOf(false)
}
