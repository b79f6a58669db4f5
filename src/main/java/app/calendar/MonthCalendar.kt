/*
 * Draws one month as rows of equal, circular day cells, one row per entry of the month's weekDays.
 * Each cell first checks whether its day belongs to the shown month. Only those cells get a
 * number, a click handler and a possible dot. The cell's fill, the number's colour and the dot's
 * colour all depend on whether the day equals selectedDate, so the selection and today's mark stay
 * readable together.
 */
package app.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.accent.LocalAccentColors
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.DayPosition
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toKotlinLocalDate

/**
 * One month as a grid of weeks: days of the month are numbered and clickable ([onDateClick]); the
 * selected day is filled, [today] is drawn in the accent colour, and a day for which [notesOf]
 * gives something has a dot.
 */
@Composable
fun MonthCalendar(
    month: CalendarMonth,
    today: LocalDate,
    selectedDate: LocalDate,
    onDateClick: (LocalDate) -> Unit,
    notesOf: (LocalDate) -> Any?,
    modifier: Modifier?,
) {
    val colors = LocalAccentColors.current
    // A null modifier falls back to the plain Modifier.
    Column(modifier ?: Modifier) {
        // The calendar library's weeks also hold days from the neighbouring months that fill out
        // the first and last week; those cells are laid out but left empty.
        for (week in month.weekDays) {
            Row {
                for (day in week) {
                    // Converted to the kotlinx date so it compares directly with today and
                    // selectedDate.
                    val date = day.date.toKotlinLocalDate()
                    val inMonth = day.position == DayPosition.MonthDate
                    // Selection requires the day to be in the month, so a neighbouring-month cell
                    // with the same date is never filled.
                    val selected = inMonth && date == selectedDate
                    // weight(1f) splits the row evenly, and aspectRatio makes each cell square.
                    // Clipping before the background turns the fill into a circle.
                    Box(
                        Modifier.weight(1f).aspectRatio(1f).padding(2.dp).clip(CircleShape)
                            .background(if (selected) colors.accent else Color.Transparent)
                            .then(if (inMonth) Modifier.clickable { onDateClick(date) } else Modifier),
                        contentAlignment = Alignment.Center,
                    ) {
                        if (inMonth) {
                            Text(
                                date.dayOfMonth.toString(),
                                color = when {
                                    // Selection takes priority over today: if today is also
                                    // selected, its number uses onAccent on the accent fill, not
                                    // accent on accent.
                                    selected -> colors.onAccent
                                    date == today -> colors.accent
                                    else -> colors.onBackground
                                },
                            )
                            // Only null versus non-null matters here. The dot is an empty box
                            // padded 2 dp, and its colour flips on the selected fill so that it
                            // stays visible.
                            if (notesOf(date) != null) {
                                Box(
                                    Modifier.align(Alignment.BottomCenter).padding(bottom = 4.dp).clip(CircleShape)
                                        .background(if (selected) colors.onAccent else colors.accent).padding(2.dp),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
