/*
 * Builds a calendar screen that marks dates holding notes and lists the notes of the selected date
 * below the month grid. calendarScreen groups the notes by creation date and owns the calendar
 * state, the header month and the date-picker dialog state. It passes these to monthGrid, whose
 * lazy list starts with weekView (a weekday header above a HorizontalCalendar of dayCell items)
 * and then holds either that date's notes or an empty-state image. The selected date belongs to
 * the caller: taps, the Today action and the picker only call onDateSelected and wait for a new
 * selectedDate. The header month is set directly on jumps and is also copied from the calendar's
 * first visible month.
 */
package calendar

import app.ui.show
import app.ui.dismiss
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.kizitonwose.calendar.compose.CalendarState
import com.kizitonwose.calendar.compose.HorizontalCalendar
import com.kizitonwose.calendar.compose.rememberCalendarState
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.OutDateStyle
import java.time.YearMonth
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.core.firstDayOfWeekFromLocale
import com.kizitonwose.calendar.core.yearMonth
import app.ads.base.rememberDialogState as rememberUseCaseState
import app.notes.ui.VoiceNoteSurface as AppTopBar
import app.backup2.DatePickerDialog as SelectDateDialog
import app.dimens.Dimens
import app.notes.ui.NoteCard as NoteItem
import kotlinx.datetime.toKotlinLocalDate
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import app.model.Note
import app.ui.accent.LocalAccentColors
import util.toLocalDate

/**
 * Centers the painter at a fixed 180 by 160 dp inside a full-width box 160 dp tall with 8 dp above
 * and below; it has no content description, so accessibility services get no label for it.
 */
@Composable
fun iconBox(painter: Painter) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .height(160.dp),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(width = 180.dp, height = 160.dp)
        )
    }
}



/**
 * Puts the calendar and the note list in one LazyColumn, so the month grid scrolls away with the
 * notes instead of staying pinned.
 */
@Composable
fun monthGrid(
    categorizedNotes: Map<LocalDate, List<Note>>,
    calendarState: CalendarState,
    today: LocalDate,
    selectedDate: LocalDate,
    onDateSelected: (LocalDate) -> Unit,
    onNoteClick: (Note) -> Unit
) {

    // Drawable shown when the selected date has no notes
    val emptyPainter = painterResource(2131230949)
    // Recomputed only when the selected date or the grouped map changes; a date with no key yields
    // an empty list, which leads to the empty-state branch, and notes are ordered oldest first by
    // dateCreated.
    val notes = remember(selectedDate, categorizedNotes) {
        (categorizedNotes[selectedDate] ?: emptyList()).sortedBy { it.dateCreated }
    }
    val listState = rememberLazyListState()

    // The 150 dp bottom padding leaves blank space after the last item so it can scroll up past
    // the screen's lower edge.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(
            start = 8.dp,
            end = 8.dp,
            bottom = 150.dp
        )
    ) {
        item {
            // The lambda checks the whole map, not just the selected date, so every date with at
            // least one note gets a dot, and a key holding an empty list counts as having none.
            weekView(
                calendarState = calendarState,
                today = today,
                selectedDate = selectedDate,
                onDateSelected = onDateSelected,
                hasNoteInDate = { date -> !categorizedNotes[date].isNullOrEmpty() },
                modifier = Modifier
            )
        }
        // Exactly one of the two branches follows the calendar item: a single image, or one item
        // per note.
        if (notes.isEmpty()) {
            item {
                iconBox(emptyPainter)
            }
        } else {
            // Items have no keys, so notes are tracked by position in the sorted list.
            items(notes) { note ->
                NoteItem(
                    note = note,
                    onClick = { onNoteClick(note) }
                )
            }
        }
    }
}



/**
 * Takes the selected date from the caller and reports changes through onDateSelected; it builds
 * the grouped notes, calendar state and dialog state that the child composables share.
 */
@Composable
fun calendarScreen(
    noteList: List<Note>,

    selectedDate: LocalDate,
    onDateSelected: (LocalDate) -> Unit,
    onNoteClick: (Note) -> Unit
){
    // State
    val today = remember { LocalDate.now() }


    val currentMonth = YearMonth.now()
    // The scrollable range runs from January 1938 through December 2037 inclusive, which is 100
    // years or 1200 months.
    val minMonth = YearMonth(1938, 1)
    val maxMonth = YearMonth(2037, 12)
    // EndOfGrid adds trailing out-dates until each month fills six rows; dayCell draws those
    // out-dates as blank cells.
    val indexOfGrid = OutDateStyle.EndOfGrid
    // weekView computes its weekday header from the same locale function, which is what keeps
    // header columns aligned with grid columns.
    val dayOfWeek = firstDayOfWeekFromLocale()
    val calendarState = rememberCalendarState(
        startMonth = minMonth,
        endMonth = maxMonth,
        firstVisibleMonth = currentMonth,
        firstDayOfWeek = dayOfWeek,
        outDateStyle = indexOfGrid
    )
    val datePickerState = rememberUseCaseState()
    // Holds the month shown in the header; keyed on calendarState, so a new state object resets it
    // to that state's first visible month.
    var visibleMonth by remember(calendarState) {
        mutableStateOf(calendarState.firstVisibleMonth.yearMonth)
    }
    // Keyed on firstVisibleMonth so it reruns whenever that month changes (a move to a later
    // month changes it only when the move ends), copying the first visible month into the header.
    LaunchedEffect(calendarState.firstVisibleMonth) {
        visibleMonth = calendarState.firstVisibleMonth.yearMonth
    }

    // Only dates that have notes become keys, and each list keeps the notes in noteList order
    // until monthGrid sorts it.
    val days = remember(noteList) {
        noteList.groupBy { note -> toLocalDate(note.dateCreated) }
    }
    val coroutineScope = rememberCoroutineScope()

    // The picker opens on the first day of the header month.
    SelectDateDialog(
        datePickerState,
        visibleMonth.atStartOfMonth(),
        { date ->
            // The picker closes once a month is chosen.
            datePickerState.dismiss()
            // Select first, then update the header at once instead of waiting for the
            // LaunchedEffect, which sets the same month again once scrolling settles.
            onDateSelected(date)
            visibleMonth = date.yearMonth
            // animateScrollToMonth suspends, so it runs in the screen's coroutine scope rather
            // than inside the callback.
            coroutineScope.launch { calendarState.animateScrollToMonth(date.yearMonth) }
        }
    )

    // Theme
    val colors = LocalAccentColors.current

    // Main Column Layout
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .statusBarsPadding()
            .padding(bottom = Dimens.bottomBarHeight / 2)
    ) {
        // Month Header

            monthHeader(
                yearMonth = visibleMonth,
                onTodayClick = {
                    onDateSelected(today)
                    visibleMonth = today.yearMonth
                    coroutineScope.launch { calendarState.animateScrollToMonth(today.yearMonth) }
                },
                onAdjustClick = {
                    datePickerState.show()
                }
            )


            // Gets the grouped map rather than noteList, so dot lookups and the selected-date list
            // are map reads.
            monthGrid(
                categorizedNotes = days,
                calendarState = calendarState,
                today = today,
                selectedDate = selectedDate,
                onDateSelected = onDateSelected,
                onNoteClick = onNoteClick
            )
        }


    }

/**
 * Shows the month in YearMonth's ISO year-dash-month form; tapping the title opens the date picker
 * and the action button jumps to today.
 */
@Composable
fun monthHeader(yearMonth: YearMonth, onTodayClick: () -> Unit, onAdjustClick: () -> Unit) {
    val colors = LocalAccentColors.current
    AppTopBar(
        title = {
            Text(
                text = yearMonth.toString(),
                modifier = Modifier.clickable(onClick = onAdjustClick)
            )
        },
        containerColor = colors.background,
        contentColor = colors.onBackground,
        actions = {
            TextButton(onClick = onTodayClick) {
                // The label is a fixed English string, while weekday names elsewhere follow the
                // default locale.
                Text(text = "Today")
            }
        }
    )




}

/**
 * Draws one circular day cell: the day number plus a small dot, with a fill for selection or
 * today.
 */
@Composable
fun dayCell(
    day: CalendarDay,
    isSelected: Boolean,
    isToday: Boolean,
    isCurrentMonth: Boolean,
    onClick: (CalendarDay) -> Unit
) {
    val colors = LocalAccentColors.current
    // Only in-month days get a fill, click handling, text and dot; in- and out-dates of other
    // months keep the cell size but stay empty, so the grid does not shift.
    val isMonthDate = day.position == DayPosition.MonthDate
    // Selection is checked before today, so a selected today shows the full primary fill instead
    // of the 25 percent tint.
    val backgroundModifier = when {
        !isMonthDate -> Modifier
        isSelected -> Modifier.background(colors.primary)
        isToday -> Modifier.background(colors.primary.copy(alpha = 0.25f))
        else -> Modifier
    }

    // Size, then padding, then clip: the 6 dp inset makes the circle smaller than the cell, and
    // clickable and the background both come after the clip, so the ripple and fill stay inside
    // the circle.
    Box(
        modifier = Modifier
            .size(Dimens.dayCellSize)
            .padding(6.dp)
            .clip(CircleShape)
            .clickable(
                interactionSource = null,
                indication = ripple(),
                enabled = isMonthDate,
                role = Role.Button,
                onClick = { onClick(day) }
            )
            .then(backgroundModifier),
        contentAlignment = Alignment.Center
    ) {
        if (isMonthDate) {
            val textColor = when {
                isSelected -> colors.onPrimary

                isToday -> colors.text
                else -> colors.text

            }
            // Color of the dot marking a date that has notes
            val dotColor = if (isSelected) colors.onPrimary else colors.primary

            // "%02d" pads single digits, so the 7th shows as "07"; Locale.ENGLISH keeps ASCII
            // digits whatever the default locale is, and Sundays are bold to match the weekday
            // header.
            Text(
                text = String.format(Locale.ENGLISH, "%02d", day.date.dayOfMonth),
                color = textColor,
                fontSize = 16.sp,
                fontWeight = if (day.date.dayOfWeek == DayOfWeek.SUNDAY) FontWeight.Bold else FontWeight.Normal
            )
            // A 5 dp dot 3 dp above the bottom edge, filled only when isCurrentMonth is true,
            // which weekView sets from hasNoteInDate; otherwise it stays transparent but still
            // takes up space.
            Box(
                modifier = Modifier
                    .padding(bottom = 3.dp)
                    .size(5.dp)
                    .clip(CircleShape)
                    .then(if (isCurrentMonth) Modifier.background(dotColor) else Modifier)
                    .align(Alignment.BottomCenter)
            )
        }
    }
}

/**
 * Stacks the weekday header above a HorizontalCalendar, converting each java.time date to kotlinx
 * LocalDate before comparing it with the selected date and today.
 */
@Composable
fun weekView(
    calendarState: CalendarState,
    today: LocalDate,
    selectedDate: LocalDate,
    onDateSelected: (LocalDate) -> Unit,
    hasNoteInDate: (LocalDate) -> Boolean,
    modifier: Modifier
){

    // Day of Week Header

    val dayOfWeek = remember { daysOfWeek(firstDayOfWeek = firstDayOfWeekFromLocale()) }
    Column(
        modifier = modifier
    ) {
        weekDayHeader(dayOfWeek)
        val colors = LocalAccentColors.current
        // Month boundaries come from calendarState, so scrolling here changes firstVisibleMonth,
        // which calendarScreen watches to update its header.
        HorizontalCalendar(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .background(colors.surface, RoundedCornerShape(20.dp))
                .padding(6.dp),
            state = calendarState,
            // The served calendar library (2.5.0) pages through Compose 1.6's snapping API, which
            // the Compose 1.7 on the class path no longer has: months scroll without paging.
            calendarScrollPaged = false,
            dayContent = { day ->
                dayCell(
                    day = day,
                    isSelected = day.date.toKotlinLocalDate() == selectedDate,
                    isToday = day.date.toKotlinLocalDate() == today,
                    isCurrentMonth = hasNoteInDate(day.date.toKotlinLocalDate()),
                    onClick = { onDateSelected(it.date.toKotlinLocalDate()) }
                )
            }
        )
    }
}

/**
 * Draws one short weekday label per entry, in the given order, across a pill-shaped row.
 */
@Composable
fun weekDayHeader( daysOfWeek: List<DayOfWeek>) {
    val colors = LocalAccentColors.current


    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.surface, RoundedCornerShape(100))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {

        // Each label has weight 1f, so columns are equal and SpaceEvenly has no spare space to
        // spread; long names are cut to one line with an ellipsis.
        daysOfWeek.forEach { day ->
            Text(
                text = day.getDisplayName(TextStyle.SHORT, Locale.getDefault()),
                modifier = Modifier.weight(1f),
                color = colors.text,
                fontSize = 12.sp,
                fontWeight = if (day == DayOfWeek.SUNDAY) FontWeight.Bold else FontWeight.Normal,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
