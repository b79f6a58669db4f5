/*
 * Wraps date selection as a one-argument function reference named selectDate. It first hands the
 * date to onDateSelected, then launches SelectedDateUpdater in scope with calendar, the date and
 * calendarState.
 */
package calendar

import androidx.compose.runtime.MutableState
import com.kizitonwose.calendar.compose.CalendarState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate

class SelectDateReference(
    val onDateSelected: (LocalDate) -> Unit,
    val scope: CoroutineScope,
    val calendar: CalendarState,
    val calendarState: MutableState<java.time.YearMonth>,
) : kotlin.jvm.internal.FunctionReferenceImpl(
    1,
    SelectDateReference::class.java,
    "selectDate",
    "CalendarScreenContent\$selectDate(Lkotlin/jvm/functions/Function1;Lkotlinx/coroutines/CoroutineScope;Lcom/kizitonwose/calendar/compose/CalendarState;Landroidx/compose/runtime/MutableState;Lkotlinx/datetime/LocalDate;)V",
    0
), Function1<LocalDate, Any?> {
    override operator fun invoke(selectedDate: LocalDate) {
        onDateSelected.invoke(selectedDate)
        // onDateSelected always finishes before the updater is launched, and launch does not wait
        // for the updater to finish.
        scope.launch(block = SelectedDateUpdater(calendar, selectedDate, calendarState))
    }
}
