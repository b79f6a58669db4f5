/*
 * Builds a Compose paywall screen: a close button, a crown icon and headings, a two-column
 * comparison table of five features, then the plan list, purchase button and a footnote.
 * PremiumScreen lays everything out top to bottom inside one scrolling column with a capped width.
 * The header and each PremiumFeatureRow share the same measurements, so the check and dash icons
 * sit under their column labels. The close button and the system back press both call onNavigate,
 * and the nullable state is passed unchanged to PremiumPlanList and PremiumPurchaseButton. The
 * crown and BillingVipSupport vectors are built on first read and then kept in file-level caches.
 */
package app.billing2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.activity.compose.BackHandler as AppBackHandler
import common.appColors
import app.notes.ui.defaultIconButton as AppIconButton
import app.dimens.Dimens
import app.icons.BillingCrossIcon
import app.icons.BillingExtraFeatureIcon
import app.icons.BillingLockIcon
import app.icons.BillingNoAdsIcon
import app.icons.BillingSimpleCheckIcon
import app.icons.BillingSimpleDashIcon
import app.icons.BillingThemeIcon
import app.billing3.BillingPlan as PremiumState
import app.ui.accent.LocalAccentColors as LocalAppColors
import app.billing2.Description as PremiumPlanList
import app.billing2.PurchaseButton as PremiumPurchaseButton
import java.util.Locale

@Composable
fun PremiumCloseButton(
    visible: Boolean,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.TopStart,
    onClick: () -> Unit
) {
    Box(Modifier.widthIn(min = Dimens.contentWidth)) {
        // The 48dp box is laid out whether or not the button is visible, so hiding the button
        // leaves the crown and headings at the same height instead of shifting them up.
        Box(Modifier.align(alignment).size(48.dp)) {
            if (visible) {
                // The caller's modifier goes to the icon button, not to the outer boxes, and the
                // 16dp top padding is chained after it.
                AppIconButton(
                    onClick = onClick,
                    imageVector = BillingCrossIcon.getBillingCross(),
                    modifier = modifier.padding(top = 16.dp),
                    size = 32.dp,
                    tint = LocalAppColors.current.textSecondary,
                    iconSize = 32.dp
                )
            }
        }
    }
}

@Composable
fun PremiumComparisonHeader(modifier: Modifier = Modifier) {
    // This layout must mirror PremiumFeatureRow. The weighted Spacer pushes both labels to the
    // right edge, and the 32dp gap between labels matches the 32dp end padding on the row's first
    // icon box. The 2dp end padding matches the row's own end padding. Changing one side without
    // the other moves the icons off their labels.
    Row(
        modifier = Modifier.widthIn(min = Dimens.contentWidth).padding(end = 2.dp, bottom = 18.dp),
        horizontalArrangement = Arrangement.spacedBy(32.dp)
    ) {
        Spacer(Modifier.weight(1f))
        // This is the first column label. PremiumFeatureRow draws the same resource invisibly to
        // size that column, so both places must keep the same string, font size and weight.
        Text(
            stringResource(2131820968),
            color = LocalAppColors.current.textTertiary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
        Text(
            stringResource(2131820631),
            color = LocalAppColors.current.textTertiary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

@Composable
fun PremiumFeatureList() {
    // Rows are 18dp apart. The first row keeps the default check for the second column and the
    // other four pass a dash, so only the first feature shows a check in both columns.
    Column(
        modifier = Modifier.widthIn(min = Dimens.contentWidth),
        verticalArrangement = Arrangement.spacedBy(18.dp)
    ) {
        PremiumFeatureRow(stringResource(2131820670), BillingThemeIcon.getIcon())
        PremiumFeatureRow(stringResource(2131820600), BillingLockIcon.getIcon(), availabilityIcon = BillingSimpleDashIcon.getIcon())
        PremiumFeatureRow(stringResource(2131820772), BillingNoAdsIcon.getIcon(), availabilityIcon = BillingSimpleDashIcon.getIcon())
        PremiumFeatureRow(stringResource(2131820982), BillingExtraFeatureIcon, availabilityIcon = BillingSimpleDashIcon.getIcon())
        PremiumFeatureRow(stringResource(2131821056), BillingVipSupport, availabilityIcon = BillingSimpleDashIcon.getIcon())
    }
}

@Composable
fun PremiumFeatureRow(
    title: String,
    icon: ImageVector,
    modifier: Modifier = Modifier,
    availabilityIcon: ImageVector = BillingSimpleCheckIcon.getIcon()
) {
    // Horizontal padding of 2dp on each side keeps the last icon column aligned with the header's
    // 2dp end padding.
    Row(
        modifier = modifier.fillMaxWidth().padding(start = 2.dp, end = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = LocalAppColors.current.accent)
        // The title takes all width left over by the two icon boxes. It is cut to one ellipsized
        // line, so a long translation cannot push the icon columns out of place.
        Text(
            title,
            modifier = Modifier.padding(start = 16.dp).weight(1f),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // Each column stacks its icon over the header label so it gets the header's width
        Box(Modifier.padding(end = 32.dp), contentAlignment = Alignment.Center) {
            // The first column always shows the check; only the second column follows
            // availabilityIcon.
            Icon(BillingSimpleCheckIcon.getIcon(), contentDescription = null, tint = LocalAppColors.current.accent)
            Text(stringResource(2131820968), color = Color.Transparent, fontSize = 12.sp, fontWeight = FontWeight.Medium)
        }
        // There is no end padding here because the row's 2dp end padding already lines up with the
        // header's.
        Box(Modifier, contentAlignment = Alignment.Center) {
            Icon(availabilityIcon, contentDescription = null, tint = LocalAppColors.current.accent)
            Text(stringResource(2131820631), color = Color.Transparent, fontSize = 12.sp, fontWeight = FontWeight.Medium)
        }
    }
}

@Composable
fun PremiumScreen(showClose: Boolean, state: PremiumState?, onNavigate: () -> Unit, onPurchase: () -> Unit) {
    PremiumScreenEffects()
    // Back handling is always enabled and calls onNavigate, the same callback as the close button,
    // so system back is handled only through that callback.
    AppBackHandler(true, onNavigate)
    // height(IntrinsicSize.Min) after verticalScroll gives the column a bounded height, which the
    // weighted Spacer further down needs to get its share. The system bar and 14dp side paddings
    // come after the scroll modifier, so they pad the scrolled content rather than the viewport.
    Column(
        modifier = (
            Modifier.background(appColors().background)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .height(IntrinsicSize.Min)
        ).systemBarsPadding().padding(horizontal = 14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This caps the content at Dimens.contentWidth. The close button, header and feature list
        // each ask for at least that width, so on wide screens they share one width and their
        // columns line up.
        Column(
            modifier = Modifier.widthIn(max = Dimens.contentWidth),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PremiumCloseButton(showClose, onClick = onNavigate)
            // offset moves only where the crown is drawn, not its layout slot. It is pulled 16dp
            // up into the close button's reserved space, and the title below is lifted 10dp to
            // follow it.
            Icon(
                Crown,
                contentDescription = null,
                modifier = Modifier.offset(y = (-16).dp),
                tint = appColors().accent
            )
            Text(
                stringResource(2131821015).uppercase(Locale.ROOT),
                modifier = Modifier.padding(bottom = 6.dp).offset(y = (-10).dp),
                color = appColors().textPrimary,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Text(
                stringResource(2131821046),
                color = appColors().textSecondary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(40.dp))
            PremiumComparisonHeader()
            PremiumFeatureList()
            // The weighted Spacer takes any height left in the bounded column, placing the plan
            // list, purchase button and footnote below it.
            Spacer(Modifier.weight(1f))
            // State may be null here; this screen does no null check and leaves that case to
            // PremiumPlanList and PremiumPurchaseButton.
            PremiumPlanList(state)
            PremiumPurchaseButton(state, onPurchase)
            Text(
                stringResource(2131821022),
                modifier = Modifier.padding(top = 4.dp, bottom = 16.dp),
                color = appColors().textSecondary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * This holds the built vector after the first read of BillingVipSupport, so later reads return the
 * same instance instead of rebuilding its paths.
 */
private var billingVipSupportCache: ImageVector? = null

private val BillingVipSupport: ImageVector
    get() {
        billingVipSupportCache?.let { return it }
        // The viewport equals the 20dp default size, so one path unit is one dp when the icon is
        // drawn at its default size.
        val icon = ImageVector.Builder(
            name = "BillingVipSupport",
            defaultWidth = 20.dp,
            defaultHeight = 20.dp,
            viewportWidth = 20f,
            viewportHeight = 20f
        ).apply {
            // This is the outer filled outline. All four paths use the same solid fill colour, so
            // they read as one shape.
            path(fill = SolidColor(Color(0xFFFFAE00))) {
                moveTo(17.5003f, 10.1833f)
                curveTo(17.5003f, 5.6083f, 13.9503f, 2.5f, 10.0003f, 2.5f)
                curveTo(6.092f, 2.5f, 2.5003f, 5.5417f, 2.5003f, 10.2333f)
                curveTo(2.0003f, 10.5167f, 1.667f, 11.05f, 1.667f, 11.6667f)
                verticalLineTo(13.3333f)
                curveTo(1.667f, 14.25f, 2.417f, 15.0f, 3.3337f, 15.0f)
                horizontalLineTo(4.167f)
                verticalLineTo(9.9167f)
                curveTo(4.167f, 6.6917f, 6.7753f, 4.0833f, 10.0003f, 4.0833f)
                curveTo(13.2253f, 4.0833f, 15.8337f, 6.6917f, 15.8337f, 9.9167f)
                verticalLineTo(15.8333f)
                horizontalLineTo(9.167f)
                verticalLineTo(17.5f)
                horizontalLineTo(15.8337f)
                curveTo(16.7503f, 17.5f, 17.5003f, 16.75f, 17.5003f, 15.8333f)
                verticalLineTo(14.8167f)
                curveTo(17.992f, 14.5583f, 18.3337f, 14.05f, 18.3337f, 13.45f)
                verticalLineTo(11.5333f)
                curveTo(18.3337f, 10.95f, 17.992f, 10.4417f, 17.5003f, 10.1833f)
                close()
            }
            // This dot is made of four cubic quarter-arcs around (7.5, 10.83) with a radius of
            // about 0.83 units. The next path mirrors it around x = 10, at x = 12.5.
            path(fill = SolidColor(Color(0xFFFFAE00))) {
                moveTo(7.5003f, 11.6667f)
                curveTo(7.9606f, 11.6667f, 8.3337f, 11.2936f, 8.3337f, 10.8333f)
                curveTo(8.3337f, 10.3731f, 7.9606f, 10.0f, 7.5003f, 10.0f)
                curveTo(7.0401f, 10.0f, 6.667f, 10.3731f, 6.667f, 10.8333f)
                curveTo(6.667f, 11.2936f, 7.0401f, 11.6667f, 7.5003f, 11.6667f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFAE00))) {
                moveTo(12.5003f, 11.6667f)
                curveTo(12.9606f, 11.6667f, 13.3337f, 11.2936f, 13.3337f, 10.8333f)
                curveTo(13.3337f, 10.3731f, 12.9606f, 10.0f, 12.5003f, 10.0f)
                curveTo(12.0401f, 10.0f, 11.667f, 10.3731f, 11.667f, 10.8333f)
                curveTo(11.667f, 11.2936f, 12.0401f, 11.6667f, 12.5003f, 11.6667f)
                close()
            }
            // This filled shape starts at (15.0, 9.19), curves over the top to (5.02, 10.38), and
            // comes back through (9.07, 5.47) to close.
            path(fill = SolidColor(Color(0xFFFFAE00))) {
                moveTo(15.0004f, 9.1917f)
                curveTo(14.8017f, 8.0201f, 14.1949f, 6.9566f, 13.2874f, 6.1895f)
                curveTo(12.38f, 5.4223f, 11.2303f, 5.001f, 10.042f, 5.0f)
                curveTo(7.517f, 5.0f, 4.8004f, 7.0917f, 5.017f, 10.375f)
                curveTo(6.0447f, 9.9545f, 6.9523f, 9.2862f, 7.6589f, 8.4298f)
                curveTo(8.3656f, 7.5734f, 8.8493f, 6.5554f, 9.067f, 5.4667f)
                curveTo(10.1587f, 7.6583f, 12.4004f, 9.1667f, 15.0004f, 9.1917f)
                close()
            }
        }.build()
        billingVipSupportCache = icon
        return icon
    }

/**
 * This caches the crown vector the same way BillingVipSupport is cached, so it is built once on
 * first read.
 */
private var crownCache: ImageVector? = null

private val Crown: ImageVector
    get() {
        crownCache?.let { return it }
        // The crown is 66dp with a 66-unit viewport, so its 4-unit stroke draws about 4dp wide at
        // the default size.
        val icon = ImageVector.Builder(
            name = "Crown",
            defaultWidth = 66.dp,
            defaultHeight = 66.dp,
            viewportWidth = 66f,
            viewportHeight = 66f
        ).apply {
            // The crown is stroked only, with no fill. Round caps and joins soften the zigzag
            // corners.
            path(
                fill = null,
                stroke = SolidColor(Color(0xFFFFAE00)),
                strokeLineWidth = 4f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1f
            ) {
                // The outline is symmetric about x = 33. The inner points 44 and 22 are 33 ± 11,
                // the tips 57.75 and 8.25 are 33 ± 24.75, and the base corners 52.25 and 13.75 are
                // 33 ± 19.25. Moving one point without its mirror makes the crown lopsided.
                moveTo(33.0f, 16.5f)
                lineTo(44.0f, 33.0f)
                lineTo(57.75f, 22.0f)
                lineTo(52.25f, 49.5f)
                horizontalLineTo(13.75f)
                lineTo(8.25f, 22.0f)
                lineTo(22.0f, 33.0f)
                lineTo(33.0f, 16.5f)
                close()
            }
        }.build()
        crownCache = icon
        return icon
    }
