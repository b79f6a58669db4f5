package app.ads.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import calendar.ViewModelStateHolder
import calendar.calendarScreen
import kotlinx.datetime.LocalDate
import navigation.LocalNavigator
import navigation.requireCurrent

@Composable
fun showCalendar(
    selectedDate: LocalDate,
    onDateSelected: (LocalDate) -> Unit,
    rule: ViewModelStateHolder = hiltViewModel(),
) {
    val navigator = requireCurrent(LocalNavigator)
    // collectAsState recomposes this screen whenever uiState emits.
    val notes = rule.uiState.collectAsState().value
    // Each destination the calendar asks for is pushed onto the current navigator.
    calendarScreen(notes, selectedDate, onDateSelected) { navigator.push(it) }
    showHeaderPlain("CalendarScreen")
}
