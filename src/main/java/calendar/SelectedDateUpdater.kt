/*
 * Bundles a calendar state, a date and a mutable month holder as a suspend function value taking a
 * coroutine scope, so a caller can launch the update as one step.
 */
package calendar

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.LocalDate
import com.kizitonwose.calendar.compose.CalendarState as l
import java.time.YearMonth as j_2

// Scrolls the calendar to the month of the selected date, then publishes that month.
class SelectedDateUpdater(
    private val repository: l,
    private val selectedDate: LocalDate,
    private val selectedMonth: MutableState<j_2>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val monthForDate = selectedDate.yearMonth
        // A month outside the state's start-to-end range yields null, so no scroll happens. The
        // month is still published afterwards.
        val index = monthForDate.takeIf { it >= repository.startMonth && it <= repository.endMonth }
        if (index != null) {
            repository.scrollToMonth(index)
        }
        selectedMonth.value = selectedDate.yearMonth
    }
}
