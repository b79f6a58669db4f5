package app.notes.calendar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.preferences.BooleanPrefUpdate
import app.preferences.PreferencesState
import app.preferences.UserPreferencesRepository
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn

/**
 * State of the home screen: the settings (for the add-note tutorial) and the day picked on the
 * calendar page, today at first.
 */
class CalendarViewModel(@JvmField val preferences: UserPreferencesRepository) : ViewModel() {
    @JvmField
    val uiState: StateFlow<PreferencesState> = preferences.preferencesFlow

    @JvmField
    val selectedDate: MutableState<LocalDate> = mutableStateOf(Clock.System.todayIn(TimeZone.currentSystemDefault()))

    fun onDateSelected(date: LocalDate) {
        selectedDate.value = date
    }

    /** Hides the add-note tutorial for good. */
    fun dismissAddTutorial() {
        preferences.updatePreferences(BooleanPrefUpdate(2))
    }
}
