/*
 * Draws the month header as a clickable row holding the full month name and year followed by a
 * down arrow. Tapping anywhere on the row requests the date picker. The arrow vector is built on
 * first use and kept in a shared field that later compositions reuse.
 */
package calendar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.icons.arrowDownIcon
import app.ui.accent.LocalAccentColors
import java.time.format.TextStyle
import java.util.Locale
import java.time.YearMonth as j_2

@Composable
fun MonthLabel(
    onRequestDatePicker: Function0<Unit>,
    page: j_2
) {
    // The click has no interaction source or indication, so no ripple shows, while Role.Button
    // still lets accessibility services announce it as a button.
    Row(
        modifier = Modifier.clickable(
            interactionSource = null,
            indication = null,
            role = Role.Button,
            onClick = onRequestDatePicker
        ),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
    ) {
        // The month name comes from java.time in the device's default locale, so it follows the
        // language setting, and the year is appended after one space.
        val label = "${page.month.getDisplayName(TextStyle.FULL, Locale.getDefault())} ${page.year}"
        val color = LocalAccentColors.current
        Text(
            text = label,
            color = color.text,
            style = MaterialTheme.typography.titleLarge
        )
        // The arrow icon is built once and cached.
        var icon = arrowDownIcon
        // Only the first composition builds the vector. Storing it in arrowDownIcon makes every
        // later call skip this block.
        if (icon == null) {
            val builder = ImageVector.Builder(
                name = "ArrowDown",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            )
            // Three points on the 24-unit viewport form a V: from (17,10) down to the tip at
            // (12,15) and back up to (7,10).
            val path = PathBuilder()
            path.moveTo(17.0f, 10.0f)
            path.lineTo(12.0f, 15.0f)
            path.lineTo(7.0f, 10.0f)
            builder.addPath(
                pathData = path.nodes,
                pathFillType = PathFillType.NonZero,
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFFFFAE00)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f
            )
            icon = builder.build()
            arrowDownIcon = icon
        }
        val tint = LocalAccentColors.current
        // The accent tint passed here colors the drawn icon.
        Icon(
            imageVector = icon,
            contentDescription = null,
            tint = tint.tint
        )
    }
}
