/*
 * Shows the calendar for the notes in the state holder, passes date selection back to the caller,
 * and logs the screen as CalendarScreen.
 */
package app.ads.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.di2.hiltViewModel
import app.ui.NoteScreen2
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import calendar.ViewModelStateHolder
import calendar.calendarScreen
import kotlinx.datetime.LocalDate

@Composable
fun showCalendar(
    selectedDate: LocalDate,
    onDateSelected: (LocalDate) -> Unit,
    rule: ViewModelStateHolder = hiltViewModel(),
) {
    val navigator = LocalNavigator.currentOrThrow
    // collectAsState subscribes to the holder's state, so each new value recomposes this function
    // with the current notes.
    val notes = rule.uiState.collectAsState().value
    // A note the calendar asks for is opened in the editor on the current navigator.
    calendarScreen(notes, selectedDate, onDateSelected) { navigator.push(NoteScreen2(it)) }
    showHeaderPlain("CalendarScreen")
}
