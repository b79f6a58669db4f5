/*
 * Builds composable content lambdas that a caller places into a column or a lazy list later. The
 * recording lambda passes the elapsed time and the recorder state into the panel, and turns the
 * panel's three callbacks into start, cancel and stop calls. The calendar lambda gives
 * MonthCalendar a lookup for each date into the notes map.
 */
package app.backup2

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import app.audio.AudioRecorder
import app.calendar.MonthCalendar
import com.kizitonwose.calendar.core.CalendarMonth
import app.mail.ToggleState
import app.ui.dismiss
import app.backup2.RecordingPanel as RecordingSheetContent
import kotlinx.datetime.LocalDate

fun recordingSheetContent(
    recorder: AudioRecorder,
    context: Context,
    sheetState: ToggleState,
    onRecorded: (Any?) -> Unit,
    elapsedMillis: MutableLongState
): @Composable ColumnScope.() -> Unit = {
    RecordingSheetContent(
        elapsedMillis.longValue,
        recorder.recordingState(),
        { recorder.start(context) },
        {
            sheetState.dismiss()
            recorder.cancel()
        },
        {
            // The stopped recording's result is handed on before the sheet hides. Cancelling does
            // the reverse: it hides the sheet first and hands nothing on.
            onRecorded(recorder.stop(context))
            sheetState.dismiss()
        }
    )
}

fun calendarMonthItem(
    month: CalendarMonth,
    firstDate: LocalDate,
    selectedDate: LocalDate,
    onDateClick: (LocalDate) -> Unit,
    notesByDate: Map<LocalDate, *>
): @Composable LazyItemScope.() -> Unit = {
    MonthCalendar(month, firstDate, selectedDate, onDateClick, { date: LocalDate -> notesByDate[date] }, null)
}
