package app.pattern

import androidx.lifecycle.ViewModel
import app.preferences.UserPreferencesRepository
import c0.C1
import c0.t0_2

/**
 * readyState starts false, so the screen renders its content until the flag is set.
 */
class SetPasswordViewModel(val prefDataSource: UserPreferencesRepository) : ViewModel() {

    val preferencesFlow = prefDataSource.preferences

    /** While true, the set-password screen renders no content. */
    val readyState: t0_2 = C1.g(false)
}
