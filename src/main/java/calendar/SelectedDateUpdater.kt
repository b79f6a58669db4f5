package calendar

import G.N_2
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.LocalDate
import r8.l
import s8.e_2
import s8.j_2

// Scrolls the calendar to the month of the selected date, then publishes that month.
class SelectedDateUpdater(
    private val repository: l,
    private val selectedDate: LocalDate,
    private val selectedMonth: MutableState<j_2>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val monthForDate = e_2.a(selectedDate)
        val index = repository.f(monthForDate)
        // The month is published even when the repository has no index for it; only the scroll is
        // skipped.
        if (index != null) {
            val activeSub = N_2.w_3
            repository.g.j(index, 0)
        }
        selectedMonth.value = e_2.a(selectedDate)
    }
}
