package calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.notes.ui.PagerTab
import app.panels.SummaryPage
import app.screens.CalendarPage
import app.screens.NotesPage
import kotlinx.datetime.LocalDate
import s8.a

@Composable
fun DayContent(
    day: a,
    selectedDate: LocalDate,
    currentDate: LocalDate?,
    value: Function1<LocalDate, Boolean>,
    onAddClick: Function1<a, Unit>
) {
    val isToday = day.a == selectedDate
    val isSelected = day.a == currentDate
    val hasNote = value(day.a)
    // This lambda is keyed on day and onAddClick, so the cell keeps a stable callback across
    // recompositions. It ignores its argument and passes the bound day.
    val onClick = remember(day, onAddClick) { { _: a -> onAddClick(day) } }

    dayCell(
        day = day,
        isToday = isToday,
        isSelected = isSelected,
        hasNote = hasNote,
        onAddClick = onClick
    )
}

@Composable
fun PageContent(
    tabs: List<PagerTab>,
    index: Int,
    onSelect: Function1<Any, Unit>,
    date: LocalDate,
    onDateChange: Function1<LocalDate, Unit>
) {
    // This switches on the tab's ordinal, not its list position. index must be within tabs, or the
    // lookup throws.
    when (tabs[index].ordinal) {
        0 -> {
            val onItem = remember(onSelect) { { item: Any -> onSelect(item) } }
            NotesPage(onItem, null)
        }

        1 -> CalendarPage(date, onDateChange, null)

        2 -> SummaryPage(null)

        else -> throw NoWhenBranchMatchedException()
    }
}
