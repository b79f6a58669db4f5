package app.notes.calendar

import androidx.compose.runtime.MutableState
import com.kizitonwose.calendar.compose.CalendarState
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toJavaLocalDate

/**
 * After a day is picked: scrolls [calendar] to the day's month. [selectedState] is the caller's
 * selection state, already updated by its callback; [completion] is unused.
 */
class WeekScrollCoroutine(
    private val calendar: CalendarState,
    private val date: LocalDate,
    private val selectedState: MutableState<*>,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        calendar.animateScrollToMonth(java.time.YearMonth.from(date.toJavaLocalDate()))
    }
}
