/*
 * Builds the calendar screen's list: the receiver, cast to G.m_2, is passed a "Calendar" entry
 * wrapping BackupStorageSection over state, the date range and dataMap. After that it gets either
 * an "Empty" entry built from scope when days has no notes, or a "Date" header for endDate plus
 * key, content-type and ContentLambda content sized to days.
 */
package calendar

import G.K_2
import backup.BackupStorageSection
import app.backup2.PageContent
import com.kizitonwose.calendar.compose.CalendarState
import kotlinx.datetime.LocalDate
import lists.ListKeyLambda
import app.model.Note
import app.notes.ui.GridItemSelector

class CalendarScreenContent(
    val days: List<Note>,
    val state: CalendarState,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val onDateSelected: (LocalDate) -> Unit,
    val dataMap: Map<LocalDate, Note>,
    val scope: y3.o_2,
    val onDayClick: (Note) -> Unit,
) : (K_2) -> Unit {
    override operator fun invoke(it: K_2) {
        val calendarContent = BackupStorageSection(state, startDate, endDate, onDateSelected, dataMap, 1)
        // Any other K_2 implementation fails here with ClassCastException.
        val listContent = it as G.m_2
        listContent.h("Calendar", "Calendar", k0.g_2(2083152063, true, calendarContent))
        if (days.isEmpty()) {
            val emptyContent = PageContent(1, scope)
            listContent.h("Empty", "Empty", k0.g_2(-427069628, true, emptyContent))
        } else {
            val dateHeader = DateHeaderItem(endDate)
            listContent.h("Date", "Date", k0.g_2(-2004671333, true, dateHeader))
            val keySelector = GridItemSelector(18)
            val contentTypeSelector = GridItemSelector(19)
            val size = days.size
            // The key and content-type lambdas differ only in their first argument and selector
            // number, and both read the same days list the content lambda indexes.
            val itemKey = ListKeyLambda(1, keySelector, days)
            val itemContentType = ListKeyLambda(2, contentTypeSelector, days)
            val itemContent = ContentLambda(0, days, onDayClick)
            listContent.i(size, itemKey, itemContentType, k0.g_2(-632812321, true, itemContent))
        }
    }
}
