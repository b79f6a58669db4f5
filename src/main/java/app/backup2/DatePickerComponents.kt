/*
 * Builds a year-and-month picker dialog from two scrolling wheels and reads the choice back from
 * their scroll positions. DatePickerDialog opens YearMonthPicker inside DialogBase only while its
 * toggle is on. YearMonthPicker owns one LazyListState per wheel, scrolls both to their start
 * values once, and passes them to DatePickerWheels for display. When the button is pressed,
 * findSelectedIndex turns each state into an item index, and a LocalDate on the first of that
 * month goes to the callback.
 */
@file:JvmName("DatePickerComponents")

package app.backup2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ads.base.appColors
import app.ads.base.appShapes
import app.ads.base.appTypography
import app.ads.base.showHeaderPlain as showHeader
import app.notes.ui.ElevatedTextButton as DialogButton
import app.R
import app.notes.ui.showCountedItems
import app.mail.ToggleState
import app.ui.accent.LocalAccentColors
import java.time.Month
import java.time.Year
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate

@Composable
internal fun DatePickerWheels(
    days: List<Int>,
    months: List<String>,
    selectedDay: Int,
    dayState: LazyListState,
    monthState: LazyListState,
) {
    // Each wheel gets a snap behaviour tied to its own list state, so a fling settles on an item
    // boundary of that wheel only.
    val snapBehavior = rememberSnapFlingBehavior(dayState)
    val monthSnapBehavior = rememberSnapFlingBehavior(monthState)
    val scope = rememberCoroutineScope()
    val accentColors = LocalAccentColors.current
    val fadeBrush = Brush.verticalGradient(
        0f to accentColors.background,
        0.5f to Color.Transparent,
        1f to accentColors.background,
    )

    Row(
        modifier = Modifier
            .drawBehind {
                // This draws a band 171 pixels high whose lower edge sits on the row's vertical
                // centre. With DstOut, pixels already in the layer are cleared in proportion to
                // the gradient's alpha, so the band's edges are cleared where the background
                // colour is opaque, and its middle is kept.
                drawRect(
                    brush = fadeBrush,
                    topLeft = Offset(0f, drawContext.size.height / 2 - 171f),
                    size = Size(drawContext.size.width, 171f),
                    blendMode = BlendMode.DstOut,
                )
            },
    ) {
        // Tapping a row animates this wheel to that index. weight(1f) here and on the month wheel
        // splits the row evenly, but the month wheel is capped at 216 dp.
        showCountedItems(
            days,
            selectedDay,
            { index: Int ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { scope.launch { dayState.animateScrollToItem(index) } },
                )
            },
            Modifier.weight(1f),
            null,
            dayState,
            snapBehavior,
            { _: Int, item: Int -> item.toString() },
            null,
        )

        showCountedItems(
            months,
            selectedDay,
            { index: Int ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { scope.launch { monthState.animateScrollToItem(index) } },
                )
            },
            Modifier
                .widthIn(max = 216.dp)
                .weight(1f),
            null,
            monthState,
            monthSnapBehavior,
            { _: Int, item: String -> item },
            null,
        )
    }
}

@Composable
fun DatePickerDialog(
    state: ToggleState,
    initialDate: LocalDate?,
    onDateSelected: (LocalDate) -> Unit,
) {

    // Returning early takes the picker out of composition, so its remembered scroll states are
    // created fresh each time the dialog opens.
    if (!state.getState()) return

    DialogBase(state) {
        YearMonthPicker(
            selectedMonth = initialDate?.monthNumber ?: 1,
            selectedYear = initialDate?.year ?: Year.now().value,
            onPositionChange = onDateSelected,
        )
    }
    showHeader("adjust_date", null)
}

@Composable
internal fun YearMonthPicker(
    selectedMonth: Int,
    selectedYear: Int,
    onPositionChange: (LocalDate) -> Unit,
) {
    // Index i holds the year 1938 + i.
    val years = remember { (1938..2037).toList() }
    // The twelve names come in calendar order for the device locale, so a list index plus one is
    // the month number that the button handler relies on.
    val months = remember {
        Month.values().map { it.getDisplayName(TextStyle.FULL, Locale.getDefault()) }
    }
    val yearState = rememberLazyListState()
    val monthState = rememberLazyListState()
    // Keyed on Unit, this runs once when the picker enters composition, so later changes to
    // selectedYear or selectedMonth do not move the wheels. A year outside the list makes indexOf
    // return -1, which becomes 0, so the wheel starts at 1938.
    LaunchedEffect(Unit) {
        yearState.scrollToItem(index = years.indexOf(selectedYear).coerceAtLeast(0))
        monthState.scrollToItem(index = (selectedMonth - 1).coerceAtLeast(0))
    }

    Column(
        modifier = Modifier
            .background(appColors().background, appShapes().extraLarge)
            .clip(appShapes().extraLarge),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(2131820609),
            modifier = Modifier.padding(top = 32.dp, bottom = 16.dp),
            color = appColors().primaryText,
            style = appTypography().titleLarge,
        )

        DatePickerWheels(
            days = years,
            months = months,
            selectedDay = 3,
            dayState = yearState,
            monthState = monthState,
        )

        DialogButton(
            stringResource(R.string._today),
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 12.dp),
        ) {
            // getOrNull absorbs the -1 that findSelectedIndex returns when it finds no middle
            // item. The range check rejects a month index of -1, which becomes month 0. In either
            // case no callback runs, and the day is always 1.
            val year = years.getOrNull(yearState.findSelectedIndex())
            val month = monthState.findSelectedIndex() + 1
            if (year != null && month in 1..12) {
                onPositionChange.invoke(LocalDate(year, month, 1))
            }
        }
    }
}

/**
 * labelModifier has no default and follows the defaulted textAlign, so a caller that skips
 * textAlign must pass labelModifier by name.
 */
@Composable
fun ActionLabel(
    label: String,
    onClick: () -> Unit,
    textAlign: TextAlign = TextAlign.Start,
    labelModifier: Modifier,
) {
    // With no indication, a tap shows no ripple, while Role.Button still lets accessibility
    // services announce it as a button. clickable comes before padding, so the padding is part of
    // the touch target.
    Text(
        text = label,
        modifier = labelModifier
            .fillMaxWidth()
            .clickable(
                interactionSource = null,
                indication = null,
                role = Role.Button,
                onClick = onClick,
            )
            .padding(vertical = 24.dp),
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

// Index of the item in the middle of a wheel that shows three items at once.
fun LazyListState.findSelectedIndex(): Int {
    val visibleItems = layoutInfo.visibleItemsInfo
    val itemsCount = visibleItems.size
    // With no visible items this returns -1; with one it returns 0, which is a position in the
    // visible list rather than an item index.
    if (itemsCount <= 1) {
        return visibleItems.size - 1
    }
    // Near the top fewer than three rows may be visible: with items 0 and 1 visible, position is 1
    // - (3 - 2) = 0, so item 0 counts as selected. Otherwise the second visible row is taken, so
    // visible indices 5, 6, 7 give 6.
    val position = if (visibleItems[0].index == 0 && visibleItems.size < 3) {
        1 - (3 - visibleItems.size)
    } else {
        1
    }
    return visibleItems.getOrNull(position)?.index ?: -1
}
