/*
 * Composables for the calendar screen. DayContent turns a day into a cell from two date
 * comparisons and a note predicate. PageContent chooses a page body from the selected tab's
 * ordinal.
 */
package calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ads.base.NoteFeedScreen
import app.ads.base.showCalendar
import app.notes.home.HomePage as PagerTab
import app.panels.SummaryPage
import com.kizitonwose.calendar.core.CalendarDay as a
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toKotlinLocalDate

@Composable
fun DayContent(
    day: a,
    selectedDate: LocalDate,
    currentDate: LocalDate?,
    value: Function1<LocalDate, Boolean>,
    onAddClick: Function1<a, Unit>
) {
    val isToday = day.date.toKotlinLocalDate() == selectedDate
    val isSelected = day.date.toKotlinLocalDate() == currentDate
    val hasNote = value(day.date.toKotlinLocalDate())
    // The lambda is remembered per day and handler, so the cell gets the same lambda across
    // recompositions. Its argument is ignored and the cell's own day is passed instead.
    val onClick = remember(day, onAddClick) { { _: a -> onAddClick(day) } }

    // dayCell's isCurrentMonth flag carries "has notes": it fills the dot.
    dayCell(
        day = day,
        isToday = isToday,
        isSelected = isSelected,
        isCurrentMonth = hasNote,
        onClick = onClick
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
    // Ordinal 0 shows the note feed, 1 the calendar and 2 the summary. Any other ordinal throws,
    // and an index outside tabs fails at the list access.
    when (tabs[index].ordinal) {
        0 -> {
            val onItem = remember(onSelect) { { item: Any -> onSelect(item) } }
            NoteFeedScreen(onItem)
        }

        1 -> showCalendar(date, onDateChange)

        2 -> SummaryPage(null)

        else -> throw NoWhenBranchMatchedException()
    }
}
