/*
 * Draws a three-tab bottom navigation bar and marks the tab equal to the given selected value.
 * NavigationBar compares selected with each of three NavTab entries and resolves each tab's label
 * from string resources. It also gets a normal and a selected ImageVector for each tab, building
 * most vectors on first use and storing them in shared holder objects so later compositions reuse
 * them. It then lays out three NavigationItem calls in a Row. Each item shows its selected or
 * normal icon and reports a tap through onSelected with its own tab, so the caller owns the
 * selection state and passes the new value back in.
 */
package app.notes.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.BillingNoAdsIconCache
import app.icons.BillingThemeIconCache
import app.icons.NavCalendarIconCache
import app.icons.NavNotesIconCache
import app.icons.NavNotesSelectedIconCache
import app.icons.NavSettingsSelectedIcon
import app.notes.home.HomePage as NavTab
import app.notes.ui2.NoteBasicButtonLambda
import app.ui.accent.LocalAccentColors
import com.lanvavia.notes.R
import app.dimens.Dimens

/**
 * Stateless: it only reads selected and reports taps, so the bar changes only when the caller
 * recomposes it with a new selected value. The default shape rounds just the two top corners by
 * 24dp, and the same shape is given to both background and border so their edges line up.
 */
@Composable
fun NavigationBar(
    selected: NavTab,
    onSelected: (NavTab) -> Unit,
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
) {
    // Surface and outline colors come from the composition local, so the bar follows whatever
    // accent palette an ancestor provides.
    val colors = LocalAccentColors.current
    // The caller's modifier comes first and stays outermost. Background and border come before the
    // inset padding, so they paint across the system-bar inset area too, while the padding keeps
    // the row's content out of the horizontal and bottom insets. The height applies inside that
    // padding, so the drawn bar is Dimens.bottomBarHeight plus the bottom inset; for example, a
    // 24dp inset makes it 24dp taller. selectableGroup marks the row as one semantics group for
    // its children.
    val baseContainerModifier = modifier
        .fillMaxWidth()
        .background(colors.surface, shape)
        .border(
            width = 1.dp,
            color = colors.outline,
            shape = shape
        )
        .windowInsetsPadding(
            WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)
        )
        .height(Dimens.bottomBarHeight)
        .selectableGroup()

    // Icon vectors are built once and kept in their caches
    val isNotesSelected = selected == NavTab.Notes
    // Labels are resolved through stringResource on each composition, so they follow the current
    // locale and configuration.
    val notesLabel = stringResource(R.string.nav_notes)
    // Elvis chain: when the holder already has an icon, the builder is never created. Otherwise
    // the vector is built, stored via also and returned. Coordinates use a 32 by 32 viewport drawn
    // at 32dp by default, so one unit is one dp at default size.
    val notesIcon = NavNotesIconCache.icon ?: ImageVector.Builder(
        name = "NavNotes",
        defaultWidth = 32.dp,
        defaultHeight = 32.dp,
        viewportWidth = 32f,
        viewportHeight = 32f
    ).apply {
        // NonZero fill leaves a region empty when subpaths circling it in opposite directions
        // cancel to zero winding, which is how the later subpaths become openings in this shape.
        path(
            fill = SolidColor(Color(0xFF858585)),
            stroke = null,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            // The first subpath runs leftward along its top edge at y=4, from x=25.3333 to 6.6667,
            // giving it the opposite turn to the subpaths that follow.
            moveTo(25.3333f, 4.0f)
            horizontalLineTo(6.6667f)
            curveTo(5.196f, 4.0f, 4.0f, 5.196f, 4.0f, 6.6667f)
            verticalLineTo(25.3333f)
            curveTo(4.0f, 26.804f, 5.196f, 28.0f, 6.6667f, 28.0f)
            horizontalLineTo(17.3333f)
            curveTo(17.5085f, 28.0003f, 17.6819f, 27.9659f, 17.8437f, 27.8988f)
            curveTo(18.0055f, 27.8318f, 18.1524f, 27.7334f, 18.276f, 27.6093f)
            lineTo(27.6093f, 18.276f)
            curveTo(27.719f, 18.1623f, 27.8075f, 18.03f, 27.8707f, 17.8853f)
            curveTo(27.8893f, 17.8453f, 27.9f, 17.804f, 27.9147f, 17.7613f)
            curveTo(27.9526f, 17.6498f, 27.9755f, 17.5336f, 27.9827f, 17.416f)
            curveTo(27.9853f, 17.388f, 28.0f, 17.3613f, 28.0f, 17.3333f)
            verticalLineTo(6.6667f)
            curveTo(28.0f, 5.196f, 26.804f, 4.0f, 25.3333f, 4.0f)
            close()
            // This subpath runs rightward along its top edge, the reverse of the first, so under
            // NonZero its area sums to zero winding and stays unpainted inside the filled outline.
            moveTo(6.6667f, 6.6667f)
            horizontalLineTo(25.3333f)
            verticalLineTo(16.0f)
            horizontalLineTo(17.3333f)
            curveTo(16.9797f, 16.0f, 16.6406f, 16.1405f, 16.3905f, 16.3905f)
            curveTo(16.1405f, 16.6406f, 16.0f, 16.9797f, 16.0f, 17.3333f)
            verticalLineTo(25.3333f)
            horizontalLineTo(6.6667f)
            verticalLineTo(6.6667f)
            close()
            // A triangle with corners (18.6667, 23.448), (18.6667, 18.6667) and (23.448, 18.6667),
            // wound like the previous subpath, so it is also left unpainted.
            moveTo(18.6667f, 23.448f)
            verticalLineTo(18.6667f)
            horizontalLineTo(23.448f)
            lineTo(18.6667f, 23.448f)
            close()
        }
    }.build().also { NavNotesIconCache.icon = it }
    // Built and cached through its own holder, separate from the normal icon, so switching tabs
    // swaps between two vectors that are each built only once.
    val notesSelectedIcon = NavNotesSelectedIconCache.icon ?: ImageVector.Builder(
        name = "NavNotesSelected",
        defaultWidth = 32.dp,
        defaultHeight = 32.dp,
        viewportWidth = 32f,
        viewportHeight = 32f
    ).apply {
        path(
            fill = SolidColor(Color(0xFFFFAE00)),
            stroke = null,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(25.3333f, 4.0f)
            horizontalLineTo(6.6667f)
            curveTo(5.9594f, 4.0f, 5.2811f, 4.281f, 4.7811f, 4.7811f)
            curveTo(4.281f, 5.2811f, 4.0f, 5.9594f, 4.0f, 6.6667f)
            verticalLineTo(25.3333f)
            curveTo(4.0f, 26.0406f, 4.281f, 26.7189f, 4.7811f, 27.219f)
            curveTo(5.2811f, 27.719f, 5.9594f, 28.0f, 6.6667f, 28.0f)
            horizontalLineTo(17.3333f)
            // A straight diagonal from (17.3333, 28) to (28, 17.3333) replaces the bottom-right
            // corner, so the outline has no rounded corner there.
            lineTo(28.0f, 17.3333f)
            verticalLineTo(6.6667f)
            curveTo(28.0f, 5.9594f, 27.719f, 5.2811f, 27.219f, 4.7811f)
            curveTo(26.7189f, 4.281f, 26.0406f, 4.0f, 25.3333f, 4.0f)
            close()
            // A triangle (16, 25.3333), (16, 16), (25.3333, 16) wound opposite to the outline, so
            // NonZero leaves it as an opening.
            moveTo(16.0f, 25.3333f)
            verticalLineTo(16.0f)
            horizontalLineTo(25.3333f)
            lineTo(16.0f, 25.3333f)
            close()
        }
    }.build().also { NavNotesSelectedIconCache.icon = it }

    val isCalendarSelected = selected == NavTab.Calendar
    val calendarLabel = stringResource(R.string.nav_calendar)
    // Reads and writes the holder's vector property and follows the same build-once-then-reuse
    // rule. The explicit ImageVector type matches what NavigationItem takes.
    val calendarIcon: ImageVector = NavCalendarIconCache.vector ?: ImageVector.Builder(
        name = "NavCalender",
        defaultWidth = 32.dp,
        defaultHeight = 32.dp,
        viewportWidth = 32f,
        viewportHeight = 32f
    ).apply {
        // Three subpaths under NonZero: the outline, then two inner areas spanning x 5.3333 to
        // 26.6667 (y 16 to 25.3333, and about y 8 to 13.3333), both wound the other way. Both
        // inner areas are unpainted, so only the band between y=13.3333 and y=16 stays filled
        // across the inside.
        path(
            fill = SolidColor(Color(0xFF858585)),
            stroke = null,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            // The outline is wound leftward along its top edge at y=5.3333, opposite to the two
            // inner subpaths.
            moveTo(25.3333f, 5.3333f)
            horizontalLineTo(22.6666f)
            verticalLineTo(4.0f)
            curveTo(22.6666f, 3.6464f, 22.5261f, 3.3072f, 22.2761f, 3.0572f)
            curveTo(22.0261f, 2.8071f, 21.6869f, 2.6667f, 21.3333f, 2.6667f)
            curveTo(20.9797f, 2.6667f, 20.6405f, 2.8071f, 20.3905f, 3.0572f)
            curveTo(20.1404f, 3.3072f, 20.0f, 3.6464f, 20.0f, 4.0f)
            verticalLineTo(5.3333f)
            horizontalLineTo(12.0f)
            verticalLineTo(4.0f)
            curveTo(12.0f, 3.6464f, 11.8595f, 3.3072f, 11.6094f, 3.0572f)
            curveTo(11.3594f, 2.8071f, 11.0202f, 2.6667f, 10.6666f, 2.6667f)
            curveTo(10.313f, 2.6667f, 9.9739f, 2.8071f, 9.7238f, 3.0572f)
            curveTo(9.4738f, 3.3072f, 9.3333f, 3.6464f, 9.3333f, 4.0f)
            verticalLineTo(5.3333f)
            horizontalLineTo(6.6666f)
            curveTo(5.6058f, 5.3333f, 4.5883f, 5.7547f, 3.8382f, 6.5049f)
            curveTo(3.088f, 7.255f, 2.6666f, 8.2725f, 2.6666f, 9.3333f)
            verticalLineTo(25.3333f)
            curveTo(2.6666f, 26.3942f, 3.088f, 27.4116f, 3.8382f, 28.1617f)
            curveTo(4.5883f, 28.9119f, 5.6058f, 29.3333f, 6.6666f, 29.3333f)
            horizontalLineTo(25.3333f)
            curveTo(26.3942f, 29.3333f, 27.4116f, 28.9119f, 28.1617f, 28.1617f)
            curveTo(28.9119f, 27.4116f, 29.3333f, 26.3942f, 29.3333f, 25.3333f)
            verticalLineTo(9.3333f)
            curveTo(29.3333f, 8.2725f, 28.9119f, 7.255f, 28.1617f, 6.5049f)
            curveTo(27.4116f, 5.7547f, 26.3942f, 5.3333f, 25.3333f, 5.3333f)
            close()
            moveTo(26.6666f, 25.3333f)
            curveTo(26.6666f, 25.6869f, 26.5261f, 26.0261f, 26.2761f, 26.2761f)
            curveTo(26.0261f, 26.5262f, 25.6869f, 26.6667f, 25.3333f, 26.6667f)
            horizontalLineTo(6.6666f)
            curveTo(6.313f, 26.6667f, 5.9739f, 26.5262f, 5.7238f, 26.2761f)
            curveTo(5.4738f, 26.0261f, 5.3333f, 25.6869f, 5.3333f, 25.3333f)
            verticalLineTo(16.0f)
            horizontalLineTo(26.6666f)
            verticalLineTo(25.3333f)
            close()
            moveTo(26.6666f, 13.3333f)
            horizontalLineTo(5.3333f)
            verticalLineTo(9.3333f)
            curveTo(5.3333f, 8.9797f, 5.4738f, 8.6406f, 5.7238f, 8.3905f)
            curveTo(5.9739f, 8.1405f, 6.313f, 8.0f, 6.6666f, 8.0f)
            horizontalLineTo(9.3333f)
            verticalLineTo(9.3333f)
            curveTo(9.3333f, 9.6869f, 9.4738f, 10.0261f, 9.7238f, 10.2761f)
            curveTo(9.9739f, 10.5262f, 10.313f, 10.6667f, 10.6666f, 10.6667f)
            curveTo(11.0202f, 10.6667f, 11.3594f, 10.5262f, 11.6094f, 10.2761f)
            curveTo(11.8595f, 10.0261f, 12.0f, 9.6869f, 12.0f, 9.3333f)
            verticalLineTo(8.0f)
            horizontalLineTo(20.0f)
            verticalLineTo(9.3333f)
            curveTo(20.0f, 9.6869f, 20.1404f, 10.0261f, 20.3905f, 10.2761f)
            curveTo(20.6405f, 10.5262f, 20.9797f, 10.6667f, 21.3333f, 10.6667f)
            curveTo(21.6869f, 10.6667f, 22.0261f, 10.5262f, 22.2761f, 10.2761f)
            curveTo(22.5261f, 10.0261f, 22.6666f, 9.6869f, 22.6666f, 9.3333f)
            verticalLineTo(8.0f)
            horizontalLineTo(25.3333f)
            curveTo(25.6869f, 8.0f, 26.0261f, 8.1405f, 26.2761f, 8.3905f)
            curveTo(26.5261f, 8.6406f, 26.6666f, 8.9797f, 26.6666f, 9.3333f)
            verticalLineTo(13.3333f)
            close()
        }
    }.build().also { NavCalendarIconCache.vector = it }

    // Same build-once rule, with BillingNoAdsIconCache as the holder, so later compositions reuse
    // this vector while the holder keeps it.
    val calendarSelectedIcon = BillingNoAdsIconCache.icon ?: ImageVector.Builder(
        name = "NavCalenderSelected",
        defaultWidth = 32.dp,
        defaultHeight = 32.dp,
        viewportWidth = 32f,
        viewportHeight = 32f
    ).apply {
        path(
            fill = SolidColor(Color(0xFFFFAE00)),
            stroke = null,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            // Two disjoint subpaths, one covering y 14.6665 to 29.3332 and one covering y 2.6665
            // to 12. The strip between y=12 and y=14.6665 stays unpainted, and their windings
            // never interact.
            moveTo(2.6667f, 25.3332f)
            curveTo(2.6667f, 27.5998f, 4.4f, 29.3332f, 6.6667f, 29.3332f)
            horizontalLineTo(25.3333f)
            curveTo(27.6f, 29.3332f, 29.3333f, 27.5998f, 29.3333f, 25.3332f)
            verticalLineTo(14.6665f)
            horizontalLineTo(2.6667f)
            verticalLineTo(25.3332f)
            close()
            moveTo(25.3333f, 5.3332f)
            horizontalLineTo(22.6667f)
            verticalLineTo(3.9998f)
            curveTo(22.6667f, 3.1998f, 22.1333f, 2.6665f, 21.3333f, 2.6665f)
            curveTo(20.5333f, 2.6665f, 20.0f, 3.1998f, 20.0f, 3.9998f)
            verticalLineTo(5.3332f)
            horizontalLineTo(12.0f)
            verticalLineTo(3.9998f)
            curveTo(12.0f, 3.1998f, 11.4667f, 2.6665f, 10.6667f, 2.6665f)
            curveTo(9.8667f, 2.6665f, 9.3333f, 3.1998f, 9.3333f, 3.9998f)
            verticalLineTo(5.3332f)
            horizontalLineTo(6.6667f)
            curveTo(4.4f, 5.3332f, 2.6667f, 7.0665f, 2.6667f, 9.3332f)
            verticalLineTo(11.9998f)
            horizontalLineTo(29.3333f)
            verticalLineTo(9.3332f)
            curveTo(29.3333f, 7.0665f, 27.6f, 5.3332f, 25.3333f, 5.3332f)
            close()
        }
    }.build().also { BillingNoAdsIconCache.icon = it }

    val isSettingsSelected = selected == NavTab.Settings
    val settingsLabel = stringResource(R.string.nav_settings)
    // Same build-once rule, with BillingThemeIconCache as the holder.
    val settingsIcon = BillingThemeIconCache.icon ?: ImageVector.Builder(
        name = "NavSettings",
        defaultWidth = 32.dp,
        defaultHeight = 32.dp,
        viewportWidth = 32f,
        viewportHeight = 32f
    ).apply {
        // Group with zero rotation, unit scale, zero translation and an empty clip path, so it
        // leaves the path's coordinates and visible area unchanged.
        group(
            clipPathData = emptyList(),
            rotate = 0.0f,
            pivotX = 0.0f,
            pivotY = 0.0f,
            scaleX = 1.0f,
            scaleY = 1.0f,
            translationX = 0.0f,
            translationY = 0.0f,
            name = ""
        ) {
            // EvenOdd fill paints a point when an odd number of subpaths enclose it, whatever
            // their direction. With four nested subpaths, the band between the first and second
            // and the ring between the third and fourth are painted. The area inside the second
            // but outside the third, and the inside of the fourth, stay empty.
            path(
                fill = SolidColor(Color(0xFF858585)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer subpath; its winding direction has no effect under EvenOdd.
                moveTo(18.7133f, 3.7453f)
                curveTo(19.2067f, 3.3907f, 19.9f, 3.2253f, 20.5813f, 3.4747f)
                curveTo(22.0297f, 4.0055f, 23.375f, 4.7838f, 24.5573f, 5.7747f)
                curveTo(25.1133f, 6.2413f, 25.3173f, 6.9227f, 25.256f, 7.5253f)
                curveTo(25.156f, 8.5293f, 25.332f, 9.4987f, 25.816f, 10.3333f)
                curveTo(26.2427f, 11.076f, 26.8853f, 11.6627f, 27.6693f, 12.076f)
                lineTo(27.9693f, 12.2227f)
                curveTo(28.5213f, 12.472f, 29.012f, 12.9907f, 29.136f, 13.7067f)
                curveTo(29.4009f, 15.2241f, 29.4009f, 16.7759f, 29.136f, 18.2933f)
                curveTo(29.0253f, 18.9387f, 28.616f, 19.4227f, 28.132f, 19.6947f)
                lineTo(27.9693f, 19.7787f)
                curveTo(27.0493f, 20.192f, 26.2973f, 20.832f, 25.8147f, 21.6667f)
                curveTo(25.332f, 22.5027f, 25.156f, 23.4707f, 25.256f, 24.4747f)
                curveTo(25.316f, 25.0773f, 25.1133f, 25.76f, 24.5573f, 26.2253f)
                curveTo(23.375f, 27.2162f, 22.0297f, 27.9944f, 20.5813f, 28.5253f)
                curveTo(20.2717f, 28.6361f, 19.9397f, 28.6693f, 19.6143f, 28.6221f)
                curveTo(19.2889f, 28.5749f, 18.98f, 28.4488f, 18.7147f, 28.2547f)
                curveTo(17.8933f, 27.6667f, 16.964f, 27.3333f, 16.0f, 27.3333f)
                curveTo(15.036f, 27.3333f, 14.1067f, 27.6653f, 13.2867f, 28.2547f)
                curveTo(13.0211f, 28.449f, 12.712f, 28.5753f, 12.3863f, 28.6225f)
                curveTo(12.0607f, 28.6696f, 11.7284f, 28.6363f, 11.4187f, 28.5253f)
                curveTo(9.9703f, 27.9944f, 8.625f, 27.2162f, 7.4427f, 26.2253f)
                curveTo(7.1922f, 26.0127f, 6.9976f, 25.742f, 6.8758f, 25.4368f)
                curveTo(6.754f, 25.1317f, 6.7088f, 24.8013f, 6.744f, 24.4747f)
                curveTo(6.844f, 23.4707f, 6.6667f, 22.5013f, 6.184f, 21.6667f)
                curveTo(5.7452f, 20.9208f, 5.1021f, 20.3161f, 4.3307f, 19.924f)
                lineTo(4.0307f, 19.7773f)
                curveTo(3.7297f, 19.6442f, 3.466f, 19.4392f, 3.2626f, 19.1805f)
                curveTo(3.0592f, 18.9218f, 2.9224f, 18.6172f, 2.864f, 18.2933f)
                curveTo(2.5991f, 16.7759f, 2.5991f, 15.2241f, 2.864f, 13.7067f)
                curveTo(2.9747f, 13.0613f, 3.384f, 12.5773f, 3.868f, 12.3053f)
                lineTo(4.0307f, 12.2227f)
                curveTo(4.9507f, 11.808f, 5.7027f, 11.1693f, 6.1853f, 10.3333f)
                curveTo(6.6667f, 9.4987f, 6.844f, 8.5293f, 6.744f, 7.5253f)
                curveTo(6.7088f, 7.1987f, 6.754f, 6.8683f, 6.8758f, 6.5632f)
                curveTo(6.9976f, 6.258f, 7.1922f, 5.9873f, 7.4427f, 5.7747f)
                curveTo(8.625f, 4.7838f, 9.9703f, 4.0055f, 11.4187f, 3.4747f)
                curveTo(11.7282f, 3.3639f, 12.0602f, 3.3307f, 12.3856f, 3.3779f)
                curveTo(12.711f, 3.4251f, 13.0199f, 3.5512f, 13.2853f, 3.7453f)
                curveTo(14.1053f, 4.3347f, 15.0347f, 4.6667f, 16.0f, 4.6667f)
                curveTo(16.9653f, 4.6667f, 17.8933f, 4.3347f, 18.7133f, 3.7453f)
                close()
                // Second subpath, lying inside the first, so the area it encloses is covered twice
                // and left unpainted.
                moveTo(19.9893f, 6.104f)
                curveTo(18.8347f, 6.864f, 17.4733f, 7.3333f, 16.0f, 7.3333f)
                curveTo(14.5267f, 7.3333f, 13.1653f, 6.8627f, 12.0107f, 6.104f)
                curveTo(11.0825f, 6.4788f, 10.2117f, 6.9824f, 9.424f, 7.6f)
                curveTo(9.504f, 8.9773f, 9.2307f, 10.3907f, 8.4947f, 11.6667f)
                curveTo(7.7573f, 12.9413f, 6.6707f, 13.884f, 5.4373f, 14.504f)
                curveTo(5.297f, 15.4955f, 5.297f, 16.5018f, 5.4373f, 17.4933f)
                curveTo(6.6707f, 18.1133f, 7.7573f, 19.056f, 8.4947f, 20.3333f)
                curveTo(9.2307f, 21.6067f, 9.504f, 23.02f, 9.424f, 24.3973f)
                curveTo(10.2117f, 25.0154f, 11.0824f, 25.5194f, 12.0107f, 25.8947f)
                curveTo(13.1653f, 25.1347f, 14.5267f, 24.6653f, 16.0f, 24.6653f)
                curveTo(17.4733f, 24.6653f, 18.8347f, 25.136f, 19.9893f, 25.8947f)
                curveTo(20.9175f, 25.5198f, 21.7882f, 25.0162f, 22.576f, 24.3987f)
                curveTo(22.496f, 23.02f, 22.7693f, 21.6067f, 23.5053f, 20.332f)
                curveTo(24.2413f, 19.056f, 25.3293f, 18.1133f, 26.5627f, 17.492f)
                curveTo(26.7027f, 16.5014f, 26.7027f, 15.496f, 26.5627f, 14.5053f)
                curveTo(25.3293f, 13.884f, 24.2427f, 12.9413f, 23.5053f, 11.6653f)
                curveTo(22.7693f, 10.3907f, 22.496f, 8.9773f, 22.576f, 7.5987f)
                curveTo(21.7882f, 6.9811f, 20.9175f, 6.4788f, 19.9893f, 6.104f)
                close()
                // Circle of radius 5.3333 centred on (16, 16), drawn as four quarter curves;
                // covered three times, so it is painted again.
                moveTo(16.0f, 10.6667f)
                curveTo(17.4145f, 10.6667f, 18.771f, 11.2286f, 19.7712f, 12.2288f)
                curveTo(20.7714f, 13.229f, 21.3333f, 14.5855f, 21.3333f, 16.0f)
                curveTo(21.3333f, 17.4145f, 20.7714f, 18.771f, 19.7712f, 19.7712f)
                curveTo(18.771f, 20.7714f, 17.4145f, 21.3333f, 16.0f, 21.3333f)
                curveTo(14.5855f, 21.3333f, 13.2289f, 20.7714f, 12.2288f, 19.7712f)
                curveTo(11.2286f, 18.771f, 10.6667f, 17.4145f, 10.6667f, 16.0f)
                curveTo(10.6667f, 14.5855f, 11.2286f, 13.229f, 12.2288f, 12.2288f)
                curveTo(13.2289f, 11.2286f, 14.5855f, 10.6667f, 16.0f, 10.6667f)
                close()
                // Circle of radius 2.6667 around the same centre; with EvenOdd it turns the inside
                // of the previous circle into a ring.
                moveTo(16.0f, 13.3333f)
                curveTo(15.2927f, 13.3333f, 14.6145f, 13.6143f, 14.1144f, 14.1144f)
                curveTo(13.6143f, 14.6145f, 13.3333f, 15.2928f, 13.3333f, 16.0f)
                curveTo(13.3333f, 16.7072f, 13.6143f, 17.3855f, 14.1144f, 17.8856f)
                curveTo(14.6145f, 18.3857f, 15.2927f, 18.6667f, 16.0f, 18.6667f)
                curveTo(16.7072f, 18.6667f, 17.3855f, 18.3857f, 17.8856f, 17.8856f)
                curveTo(18.3857f, 17.3855f, 18.6667f, 16.7072f, 18.6667f, 16.0f)
                curveTo(18.6667f, 15.2928f, 18.3857f, 14.6145f, 17.8856f, 14.1144f)
                curveTo(17.3855f, 13.6143f, 16.7072f, 13.3333f, 16.0f, 13.3333f)
                close()
            }
        }
    }.build().also { BillingThemeIconCache.icon = it }

    // Fetched on each composition through NavSettingsSelectedIcon.getIcon() rather than built
    // inline here.
    val settingsSelectedIcon = NavSettingsSelectedIcon.getIcon()

    // Each child uses weight with fill=true, so together they take the whole width and SpaceEvenly
    // has no spare space to distribute. CenterVertically centres the items within the bar height.
    // The weights 1, 1.5 and 1 sum to 3.5, so on a 350dp row the items get 100dp, 150dp and 100dp.
    return Row(
        modifier = baseContainerModifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each onClick captures a fixed tab, so tapping an already selected item still calls
        // onSelected with that same tab.
        NavigationItem(
            selected = isNotesSelected,
            onClick = { onSelected(NavTab.Notes) },
            text = notesLabel,
            icon = notesIcon,
            selectedIcon = notesSelectedIcon,
            modifier = Modifier.weight(
                weight = 1f,
                fill = true
            )
        )
        // Weight 1.5 makes the calendar item half again as wide as each neighbour.
        NavigationItem(
            selected = isCalendarSelected,
            onClick = { onSelected(NavTab.Calendar) },
            text = calendarLabel,
            icon = calendarIcon,
            selectedIcon = calendarSelectedIcon,
            modifier = Modifier.weight(
                weight = 1.5f,
                fill = true
            )
        )
        NavigationItem(
            selected = isSettingsSelected,
            onClick = { onSelected(NavTab.Settings) },
            text = settingsLabel,
            icon = settingsIcon,
            selectedIcon = settingsSelectedIcon,
            modifier = Modifier.weight(
                weight = 1f,
                fill = true
            )
        )
    }
}

/**
 * Stateless item that only chooses which vector to show. Tap handling and sizing come from
 * BasicNoteButton with the caller's modifier, so the weight set by NavigationBar reaches it.
 */
@Composable
fun NavigationItem(
    selected: Boolean,
    onClick: () -> Unit,
    text: String,
    icon: ImageVector,
    selectedIcon: ImageVector,
    modifier: Modifier
) {
    return BasicNoteButton(onClick = onClick, modifier = modifier) {
        // NoteBasicButtonLambda returns a function that is called at once with the button's
        // content receiver (this). selected changes only which vector is passed; the text is the
        // same in both states.
        NoteBasicButtonLambda(if (selected) selectedIcon else icon, text)(this)
    }
}
