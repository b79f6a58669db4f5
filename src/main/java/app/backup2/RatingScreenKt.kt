/*
 * Shows a rating dialog built with Compose. showRatingDialog draws nothing while the toggle
 * reports false; otherwise it derives values from the screen height, hosts RatingDialogBody inside
 * a BasicAlertDialog, and asks RouteHelpers to show the "rating" header. RatingDialogContent lays
 * out a title, a hint, a star slider and a submit button. One mutable float holds the chosen
 * rating: the star-click handlers write it, and the button reads it both to enable itself and in
 * its click handler.
 */
package app.backup2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.util.RequestUtils
import app.ui.RouteHelpers
import app.ui.dismiss
import app.compiled.names.*
import app.backup2.DeferredAction as ReviewClickLambda
import app.backup2.DpThresholdProvider as FloatStateLambda
import app.backup2.FractionWidthProvider as HalfStarLambda
import app.backup2.SliderValueSetter as StarClickLambda
import com.lanvavia.notes.R
import app.icons.IconHolderO0
import app.icons.IconHolderP0
import app.icons.StarIcon
import app.mail.ComposeContextHolder
import app.mail.ToggleState
import app.notes.ui.defaultTextButton
import app.notes.voyager.CallbackDispatcher
import app.notes.voyager.DispatchLambda
import app.rating.NoteUiDefaults

/**
 * Visibility depends only on state.getState(). When it is false the function returns before it
 * creates any state, opens any dialog or calls the header helper.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showRatingDialog(state: ToggleState, onRated: (() -> Unit)?) {
    if (!state.getState())
        return


    val configuration = LocalConfiguration.current
    // The screen height in dp is the remember key, so the derived state is rebuilt when the
    // configuration reports a new height.
    val screenHeight = configuration.screenHeightDp.toFloat()
    val s = remember(screenHeight) {
        derivedStateOf(FloatStateLambda(screenHeight))
    }


    // Reading s.value.value here subscribes this composable to s, and using it as the key rebuilds
    // v and v2 whenever that value changes. The trailing 0 and 1 make two separate HalfStarLambda
    // instances from the same source.
    val v = remember(s.value.value) {
        derivedStateOf(HalfStarLambda(s, 0))
    }
    val v2 = remember(s.value.value) {
        derivedStateOf(HalfStarLambda(s, 1))
    }

    // Remembering on state keeps the same dismiss reference across recompositions. Back press does
    // not close the dialog, so closing goes through state::dismiss or through the body.
    BasicAlertDialog(

        onDismissRequest = remember(state) { state::dismiss },
        properties = DialogProperties(dismissOnBackPress = false),
    ) {
        // The body gets the three derived states, the optional onRated callback and the toggle, so
        // it can react to the rating and close the dialog.
        RatingDialogBody(s, v, v2, onRated, state)
    }
    // This call runs only after the early return has been passed, and it runs again on each
    // recomposition while the dialog is open.
    RouteHelpers.showHeaderAnimated("rating", null)
}

/**
 * Emits its children with no container of its own, so the caller's layout decides how the title,
 * hint, slider, spacer and button are arranged.
 */
@Composable
fun RatingDialogContent(onRated: () -> Unit) {
    // Starts at 0f, so the submit button stays disabled until a star handler stores a positive
    // rating.
    val ratingWidth = remember { mutableFloatStateOf(0f) }
    // The vector is cached in IconHolderO0 rather than in remember. After the first build, every
    // later composition and every other instance reuses it without building the path again.
    var iconO = IconHolderO0.icon
    if (iconO == null) {
        iconO = ImageVector.Builder(
            name = "StarOutline",
            defaultWidth = 40.0.dp,
            defaultHeight = 40.0.dp,
            viewportWidth = 40f,
            viewportHeight = 40f
        ).apply {
            // The path has two closed subpaths on a 40 by 40 viewport: the outer star edge and an
            // inner star contour. Both use NonZero fill.
            path(
                fill = SolidColor(Color(4286940549L)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(35.9828f, 16.8111f)
                curveTo(36.1121f, 15.8924f, 35.5026f, 15.0384f, 34.6217f, 14.9035f)
                lineTo(25.5156f, 13.5154f)
                lineTo(21.4464f, 4.8685f)
                curveTo(21.2998f, 4.6048f, 21.0896f, 4.3857f, 20.8364f, 4.2332f)
                curveTo(20.0372f, 3.7515f, 19.0147f, 4.0366f, 18.5526f, 4.8702f)
                lineTo(14.485f, 13.5154f)
                lineTo(5.3789f, 14.9036f)
                curveTo(5.0308f, 14.9568f, 4.709f, 15.1275f, 4.4624f, 15.3893f)
                curveTo(3.8386f, 16.0518f, 3.8482f, 17.1163f, 4.4836f, 17.7668f)
                lineTo(11.0783f, 24.5087f)
                lineTo(9.5221f, 34.0252f)
                curveTo(9.5073f, 34.1163f, 9.4998f, 34.2085f, 9.4995f, 34.301f)
                curveTo(9.4971f, 35.2308f, 10.218f, 35.9867f, 11.1098f, 35.9892f)
                curveTo(11.3727f, 35.9888f, 11.6315f, 35.9212f, 11.8635f, 35.7923f)
                lineTo(20.0003f, 31.3064f)
                lineTo(28.1355f, 35.7907f)
                curveTo(28.4499f, 35.9647f, 28.8107f, 36.0253f, 29.1616f, 35.963f)
                curveTo(30.0384f, 35.807f, 30.628f, 34.9395f, 30.4785f, 34.0252f)
                lineTo(28.9223f, 24.5087f)
                lineTo(35.5186f, 17.765f)
                curveTo(35.7688f, 17.5082f, 35.9317f, 17.1733f, 35.9828f, 16.8111f)
                close()
                moveTo(27.4935f, 23.616f)
                curveTo(27.3049f, 23.809f, 27.2185f, 24.0859f, 27.2622f, 24.3577f)
                lineTo(28.8892f, 34.3057f)
                lineTo(20.3764f, 29.613f)
                curveTo(20.1406f, 29.485f, 19.86f, 29.485f, 19.6242f, 29.613f)
                lineTo(11.1113f, 34.3073f)
                lineTo(12.7383f, 24.3578f)
                curveTo(12.7821f, 24.086f, 12.6957f, 23.8091f, 12.507f, 23.6161f)
                lineTo(5.6117f, 16.5674f)
                lineTo(15.1379f, 15.1153f)
                curveTo(15.401f, 15.0742f, 15.628f, 14.9013f, 15.7454f, 14.6526f)
                lineTo(20.0003f, 5.6104f)
                lineTo(24.2551f, 14.6525f)
                curveTo(24.3725f, 14.9012f, 24.5996f, 15.0741f, 24.8625f, 15.1152f)
                lineTo(34.3904f, 16.5656f)
                lineTo(27.4935f, 23.616f)
                close()
            }
        }.build().also {
            IconHolderO0.icon = it
        }
    }
    // The painter is recreated only when the cached vector instance changes, which after the first
    // build it does not.
    val starOutline = rememberVectorPainter(iconO)
    // Same geometry as the previous icon, but with a different fill color, a different name and
    // its own cache in IconHolderP0.
    var iconP = IconHolderP0.icon
    if (iconP == null) {
        iconP = ImageVector.Builder(
            name = "StarOutlineLast",
            defaultWidth = 40.0.dp,
            defaultHeight = 40.0.dp,
            viewportWidth = 40f,
            viewportHeight = 40f
        ).apply {
            path(
                fill = SolidColor(Color(4294946304L)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(35.9828f, 16.8111f)
                curveTo(36.1121f, 15.8924f, 35.5026f, 15.0384f, 34.6217f, 14.9035f)
                lineTo(25.5156f, 13.5154f)
                lineTo(21.4464f, 4.8685f)
                curveTo(21.2998f, 4.6048f, 21.0896f, 4.3857f, 20.8364f, 4.2332f)
                curveTo(20.0372f, 3.7515f, 19.0147f, 4.0366f, 18.5526f, 4.8702f)
                lineTo(14.485f, 13.5154f)
                lineTo(5.3789f, 14.9036f)
                curveTo(5.0308f, 14.9568f, 4.709f, 15.1275f, 4.4624f, 15.3893f)
                curveTo(3.8386f, 16.0518f, 3.8482f, 17.1163f, 4.4836f, 17.7668f)
                lineTo(11.0783f, 24.5087f)
                lineTo(9.5221f, 34.0252f)
                curveTo(9.5073f, 34.1163f, 9.4998f, 34.2085f, 9.4995f, 34.301f)
                curveTo(9.4971f, 35.2308f, 10.218f, 35.9867f, 11.1098f, 35.9892f)
                curveTo(11.3727f, 35.9888f, 11.6315f, 35.9212f, 11.8635f, 35.7923f)
                lineTo(20.0003f, 31.3064f)
                lineTo(28.1355f, 35.7907f)
                curveTo(28.4499f, 35.9647f, 28.8107f, 36.0253f, 29.1616f, 35.963f)
                curveTo(30.0384f, 35.807f, 30.628f, 34.9395f, 30.4785f, 34.0252f)
                lineTo(28.9223f, 24.5087f)
                lineTo(35.5186f, 17.765f)
                curveTo(35.7688f, 17.5082f, 35.9317f, 17.1733f, 35.9828f, 16.8111f)
                close()
                moveTo(27.4935f, 23.616f)
                curveTo(27.3049f, 23.809f, 27.2185f, 24.0859f, 27.2622f, 24.3577f)
                lineTo(28.8892f, 34.3057f)
                lineTo(20.3764f, 29.613f)
                curveTo(20.1406f, 29.485f, 19.86f, 29.485f, 19.6242f, 29.613f)
                lineTo(11.1113f, 34.3073f)
                lineTo(12.7383f, 24.3578f)
                curveTo(12.7821f, 24.086f, 12.6957f, 23.8091f, 12.507f, 23.6161f)
                lineTo(5.6117f, 16.5674f)
                lineTo(15.1379f, 15.1153f)
                curveTo(15.401f, 15.0742f, 15.628f, 14.9013f, 15.7454f, 14.6526f)
                lineTo(20.0003f, 5.6104f)
                lineTo(24.2551f, 14.6525f)
                curveTo(24.3725f, 14.9012f, 24.5996f, 15.0741f, 24.8625f, 15.1152f)
                lineTo(34.3904f, 16.5656f)
                lineTo(27.4935f, 23.616f)
                close()
            }
        }.build().also {
            IconHolderP0.icon = it
        }
    }
    val starOutlineLast = rememberVectorPainter(iconP)
    // Whatever StarIcon.create() returns on this composition becomes the painter for selected
    // stars.
    val iconI = rememberVectorPainter(StarIcon.create())
    // The two contexts come from different sources. Both go to the submit handler and both are
    // remember keys for it, so a change in either builds a new handler.
    val context = ComposeContextHolder.current
    val appContext = LocalContext.current


    // The title uses the same string resource as the submit button's label below.
    Text(
        text = stringResource(R.string.app_items_dialog_rating_title),
        color = RequestUtils.getCurrentLocalHandle().k,
        fontWeight = c1.D_2.L,
        textAlign = TextAlign.Center,
        style = RequestUtils.getCurrentNavigation().g
    )

    // 6dp of top padding separates the hint from the title, and 28dp of bottom padding leaves room
    // before the slider.
    Text(
        text = stringResource(R.string.rate_app_dialog_hint),
        modifier = Modifier.padding(0.dp, 6.dp, 0.dp, 28.dp),
        color = RequestUtils.getCurrentLocalHandle().o,
        textAlign = TextAlign.Center,
        style = RequestUtils.getCurrentNavigation().i
    )

    // Reading ratingWidth.floatValue here means the slider recomposes whenever a click handler
    // changes the rating. Both click handlers wrap the same state, with 0 and 1 as their second
    // argument, so whole-star and half-star clicks update the one value the button checks.
    NoteUiDefaults.ratingSlider(
        rating = ratingWidth.floatValue,
        modifier = Modifier.padding(horizontal = 8.dp),
        starContentDescription = 0,
        starSize = 0f,
        gap = 12f,
        isRequiredStar = false,
        starContentDescriptionString = null,
        ignoreContentDescription = false,
        colorFilter = RequestUtils.getCurrentLocalHandle().a,
        unselectedStar = remember(starOutlineLast, starOutline) { DispatchLambda(5, starOutlineLast, starOutline) },
        selectedStar = remember(iconI) { CallbackDispatcher(8, iconI) },
        onStarClicked = remember { StarClickLambda(ratingWidth, 0) },
        onStarHalfClicked = remember { StarClickLambda(ratingWidth, 1) }
    )
    // A fixed 24dp gap separates the slider from the button.
    Spacer(modifier = Modifier.size(24.dp))


    // The button is enabled only when the rating is above zero. For example, after a star click
    // stores 3f it becomes enabled, while at the initial 0f it stays disabled.
    defaultTextButton(
        text = stringResource(R.string.app_items_dialog_rating_title),
        modifier = Modifier.fillMaxWidth(),
        enabled = ratingWidth.value > 0f,
        onClick = remember(context, onRated, appContext) {
            // ratingWidth is not a remember key because the state object itself never changes. The
            // handler holds that object and can read the current rating at click time instead of a
            // value captured when it was built.
            ReviewClickLambda(
                onRated,
                context,
                appContext,
                ratingWidth,
                2
            )
        },

        )
}
