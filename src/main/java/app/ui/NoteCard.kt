/*
 * Two small pieces of a note card header. One is an options icon that reports its taps to a click
 * action and is dimmed when not selected. The other is a date label shown in the device's time
 * zone and set in bold when selected.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.backup2.ClickAction
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** A tappable header action in [color]; dimmed unless [selected]. */
@Composable
fun SectionHeader(clickAction: ClickAction, modifier: Modifier, selected: Boolean, color: Color) {
    // When not selected, the same colour is drawn at 60% alpha instead of a separate colour.
    Icon(
        imageVector = Icons.Default.MoreVert,
        contentDescription = null,
        modifier = modifier.clickable(onClick = clickAction),
        tint = if (selected) color else color.copy(alpha = 0.6f),
    )
}

/** A date and time in the device's zone, e.g. "12 Mar 2024, 14:05". */
@Composable
fun DateLabel(instant: Instant, selected: Boolean, modifier: Modifier, color: Color) {
    val dateTime = instant.toLocalDateTime(TimeZone.currentSystemDefault())
    // Takes the month enum name, for example MARCH, gives it a capital first letter ("March") and
    // keeps three letters ("Mar").
    val month = dateTime.month.name.lowercase().replaceFirstChar { it.uppercase() }.take(3)
    // Only hour and minute are zero-padded. For example, 5 March 2024 at 9:07 reads "5 Mar 2024,
    // 09:07".
    Text(
        text = "%d %s %d, %02d:%02d".format(dateTime.dayOfMonth, month, dateTime.year, dateTime.hour, dateTime.minute),
        modifier = modifier,
        color = color,
        fontSize = 12.sp,
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
    )
}
