/*
 * Holds the e-mail TextFieldState for the screen and fills it from stored preferences. Each
 * Success emission overwrites the text with the saved e-mail, or with empty text when none is
 * stored. It keeps listening until the view model is cleared.
 */
package email

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.preferences.Success
import app.preferences.UserPreferencesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class EmailViewModel @Inject constructor(
    val prefDataSource: UserPreferencesRepository,
) : ViewModel() {
    val emailState = TextFieldState()

    init {
        // Other emissions are skipped, and any later Success replaces whatever the user has typed
        // so far.
        prefDataSource.preferencesFlow
            .onEach { preferences -> if (preferences is Success) emailState.setTextAndPlaceCursorAtEnd(preferences.userData.email.orEmpty()) }
            .launchIn(viewModelScope)
    }
}
