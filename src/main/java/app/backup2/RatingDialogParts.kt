package app.backup2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.icons.StarIcon
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.mail.ToggleState
import app.ui.accent.LocalAccentColors

/** The composition's accent colours, as the rating dialog reads them. */
@Composable
fun app.util.RequestUtils.getCurrentLocalHandle(): app.ui.accent.ColorScheme = LocalAccentColors.current

// The rating dialog's card.

/**
 * The rating dialog's card. Its header is [height] high (DpThresholdProvider: 80 dp on screens up to
 * 420 dp high, else 155 dp), split into the star of [starSize] and the gap of [gap] below it
 * (FractionWidthProvider: 68.94% and 31.06% of it). Rating closes the dialog ([state] off) and
 * then calls [onRated].
 */
@Composable
fun RatingDialogBody(height: State<Dp>, starSize: State<*>, gap: State<*>, onRated: (() -> Unit)?, state: ToggleState) {
    Column(
        Modifier
            .background(LocalAccentColors.current.surface, MaterialTheme.shapes.extraLarge)
            .verticalScroll(rememberScrollState())
            .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 18.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(Modifier.height(height.value), horizontalAlignment = Alignment.CenterHorizontally) {
            Image(
                rememberVectorPainter(StarIcon.create()),
                null,
                Modifier.size(starSize.value as Dp),
                colorFilter = ColorFilter.tint(LocalAccentColors.current.accent)
            )
            Spacer(Modifier.height(gap.value as Dp))
        }
        RatingDialogContent {
            state.setState(false)
            onRated?.invoke()
        }
    }
}
