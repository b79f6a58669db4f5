/*
 * Builds the content of an add button: a full-width row with a leading gap, a plus icon and a text
 * label, both drawn in the given color. It returns a composable lambda with a RowScope receiver,
 * and that lambda lays out its own Row inside the caller's scope. The icon vector is built on the
 * first call only and stored in addIconCache, so later calls reuse the same ImageVector.
 */
package app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.addIconCache

internal fun addButtonContent(color: Color): @Composable RowScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The row places a 40dp gap, then the 24dp icon, then a 16dp gap, then the label.
        Spacer(Modifier.width(40.dp))
        // The icon is built once and then reused.
        val icon = addIconCache ?: ImageVector.Builder(
            name = "Add",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The black fill does not show, because Icon applies its tint over the whole vector,
            // so one cached vector serves every color.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.NonZero,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
            ) {
                // The outline is a plus centered at (12,12) in the 24-unit viewport. Each arm is 2
                // units wide and reaches from 5 to 19, and each tip is a half-round cap made of
                // two curves of radius 1, for example (13,18) to (12,19) to (11,18) at the bottom.
                moveTo(18f, 13f)
                horizontalLineTo(13f)
                verticalLineTo(18f)
                curveTo(13f, 18.55f, 12.55f, 19f, 12f, 19f)
                curveTo(11.45f, 19f, 11f, 18.55f, 11f, 18f)
                verticalLineTo(13f)
                horizontalLineTo(6f)
                curveTo(5.45f, 13f, 5f, 12.55f, 5f, 12f)
                curveTo(5f, 11.45f, 5.45f, 11f, 6f, 11f)
                horizontalLineTo(11f)
                verticalLineTo(6f)
                curveTo(11f, 5.45f, 11.45f, 5f, 12f, 5f)
                curveTo(12.55f, 5f, 13f, 5.45f, 13f, 6f)
                verticalLineTo(11f)
                horizontalLineTo(18f)
                curveTo(18.55f, 11f, 19f, 11.45f, 19f, 12f)
                curveTo(19f, 12.55f, 18.55f, 13f, 18f, 13f)
                close()
            }
        }.build().also { addIconCache = it }
        // With a null contentDescription, accessibility services skip the icon, and the Text
        // beside it carries the meaning.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = color,
        )
        Spacer(Modifier.width(16.dp))
        // The label comes from a string resource given by its numeric id and uses the same color
        // as the icon.
        Text(
            text = stringResource(2131820602),
            color = color,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
