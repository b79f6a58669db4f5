package app.backup2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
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

// The rating dialog's card and the small lambdas showRatingDialog and RatingDialogContent build.

/** The dialog's greatest height: 90% of the screen height (in dp). */
class FloatStateLambda(private val screenHeight: Float) : () -> Dp {
    override fun invoke(): Dp = (screenHeight * 0.9f).dp
}

/** The card's vertical padding from its greatest height [height]: kind 0 the top, kind 1 the bottom (half of the top). */
class HalfStarLambda(private val height: State<Dp>, private val kind: Int) : () -> Dp {
    override fun invoke(): Dp {
        val top = (height.value.value / 20f).coerceIn(16f, 32f).dp
        return if (kind == 0) top else top / 2
    }
}

/** A star tap: kind 0 sets the rating to star n, kind 1 to half of it (n - 0.5). */
class StarClickLambda(private val rating: MutableFloatState, private val kind: Int) : (Int) -> Unit {
    override fun invoke(star: Int) {
        rating.floatValue = if (kind == 0) star.toFloat() else star - 0.5f
    }
}

/**
 * The rating dialog's card: at most [maxHeight] high, scrolling when the content needs more, with
 * [top] and [bottom] padding around [RatingDialogContent]. Rating closes the dialog ([state] off)
 * and then calls [onRated].
 */
@Composable
fun RatingDialogBody(maxHeight: State<Dp>, top: State<Dp>, bottom: State<Dp>, onRated: (() -> Unit)?, state: ToggleState) {
    Column(
        Modifier
            .heightIn(max = maxHeight.value)
            .background(LocalAccentColors.current.surface, MaterialTheme.shapes.extraLarge)
            .verticalScroll(rememberScrollState())
            .padding(start = 24.dp, top = top.value, end = 24.dp, bottom = bottom.value),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        RatingDialogContent {
            state.setState(false)
            onRated?.invoke()
        }
    }
}
