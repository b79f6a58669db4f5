/*
 * Lays out a button's icon and label as one centered column with 4dp of side padding, and tints
 * both from a single color choice. A given page color wins; when it is null, both read the content
 * color from the current LocalAccentColors, so the icon and label always match.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.RowScope
import app.ui.accent.LocalAccentColors

/** Content of a basic note button: an icon above a one-line label, both tinted with [pageColors] or the theme's content color. */
class NoteBasicButtonLambda(
    private val pageColors: Color?,
    private val leadingIcon: ImageVector,
    private val label: String,
) {
    /**
     * Reads LocalAccentColors.current and MaterialTheme.typography, so it must be called during
     * composition, inside the theme and accent providers that should apply.
     */
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Column(
            modifier = Modifier.padding(horizontal = 4.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The label doubles as the icon's content description, so accessibility services
            // announce the same text that is shown. The icon is fixed at 32dp whatever the label
            // length.
            Image(
                leadingIcon,
                label,
                Modifier.size(32.dp),
                colorFilter = ColorFilter.tint(pageColors ?: LocalAccentColors.current.contentColor),
            )
            // A 9sp font, a 12sp line height and one line without soft wrap keep every button the
            // same height. A label too wide for the button is cut with an ellipsis instead of
            // wrapping onto a second line.
            Text(
                label,
                Modifier.padding(top = 3.dp),
                pageColors ?: LocalAccentColors.current.contentColor,
                9.sp,
                maxLines = 1,
                softWrap = false,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.labelMedium.copy(lineHeight = 12.sp),
            )
        }
    }
}
