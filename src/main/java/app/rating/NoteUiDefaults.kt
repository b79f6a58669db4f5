package app.rating

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** The rating dialog's star row. */
object NoteUiDefaults {
    /**
     * Five stars numbered 1..5. Star n shows [unselectedStar] (n), with [selectedStar] (n) tinted
     * [colorFilter] drawn over it for the part of [rating] that covers it (a half for x.5). A tap
     * on a star's start half calls [onStarHalfClicked] (n - 0.5), on its end half [onStarClicked] (n).
     * [starSize] 0 keeps the painters' own size; the description is [starContentDescriptionString],
     * else the string [starContentDescription] (0 = none), and none at all with
     * [ignoreContentDescription]. With [isRequiredStar] the first star always shows selected.
     */
    @Composable
    fun ratingSlider(
        rating: Float,
        modifier: Modifier,
        starContentDescription: Int,
        starSize: Float,
        gap: Float,
        isRequiredStar: Boolean,
        starContentDescriptionString: String?,
        ignoreContentDescription: Boolean,
        colorFilter: Color,
        unselectedStar: (Int) -> Any?,
        selectedStar: (Int) -> Any?,
        onStarClicked: (Float) -> Any?,
        onStarHalfClicked: (Float) -> Any?,
    ) {
        val description = when {
            ignoreContentDescription -> null
            starContentDescriptionString != null -> starContentDescriptionString
            starContentDescription != 0 -> stringResource(starContentDescription)
            else -> null
        }
        val shown = if (isRequiredStar) maxOf(rating, 1f) else rating
        Row(modifier, horizontalArrangement = Arrangement.spacedBy(gap.dp)) {
            for (star in 1..5) {
                val covered = (shown - (star - 1)).coerceIn(0f, 1f)
                val sized = if (starSize > 0f) Modifier.size(starSize.dp) else Modifier
                Box(sized.pointerInput(star) {
                    detectTapGestures { offset ->
                        if (offset.x < size.width / 2f) onStarHalfClicked(star - 0.5f) else onStarClicked(star.toFloat())
                    }
                }) {
                    Image(unselectedStar(star) as Painter, description)
                    if (covered > 0f) {
                        Image(
                            selectedStar(star) as Painter,
                            null,
                            Modifier.drawWithContent { clipRect(right = size.width * covered) { this@drawWithContent.drawContent() } },
                            colorFilter = ColorFilter.tint(colorFilter)
                        )
                    }
                }
            }
        }
    }
}
