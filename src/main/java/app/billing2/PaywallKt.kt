/*
 * Renders a full-screen, scrollable paywall in Compose. PaywallContent stacks a parallax header
 * with a close button and crown badge, then a title, four feature rows, the plan's description, a
 * purchase button and a caption. User actions go back out through the onNavigate and onPurchase
 * callbacks. Both PaywallContent and PremiumScreenEffects apply the system bar style and lock the
 * host activity to portrait through BindContext, which restores the earlier orientation when they
 * leave composition. The ScrollState created in PaywallContent is shared with ActionSection, which
 * reads it to move the header image and the close button, and the check icon shown in every
 * feature row is built once into a global cache.
 */
@file:JvmName("PaywallKt")

package app.billing2

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.activity.compose.BackHandler as NavigationBackHandler
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.billing3.BillingPlan
import app.dimens.Dimens.contentMaxWidth as ContentMaxWidth
import app.icons.BillingAllFeaturesIcon
import app.icons.BillingCrownIcon
import app.icons.BillingLockIcon
import app.icons.BillingNoAdsIcon
import app.icons.BillingThemeIcon
import app.icons.billingCheckIconCache
import app.notes.ui.defaultTextButton as textButton
import app.billing2.PremiumCloseButton as CloseButton
import app.ui.accent.LocalAccentColors
import app.ui.theme.SystemBarsStyle
import app.ui.theme.themeColors

@Composable
fun PaywallContent(
    isProUnlocked: Boolean,
    plan: BillingPlan?,
    onNavigate: () -> Unit,
    onPurchase: () -> Unit,
) {
    // The same scroll state drives the column's scrolling and is passed to ActionSection, so the
    // parallax image and the close button follow the exact scroll offset in pixels.
    val scrollState = rememberScrollState()
    SystemBarsStyle()
    BindContext()
    // Always enabled, so a system back press is intercepted and calls onNavigate, the same
    // callback the close button receives.
    NavigationBackHandler(true, onNavigate)
    val colors = LocalAccentColors.current

    // Modifier order matters: fillMaxSize sets the viewport, verticalScroll then gives the content
    // an unbounded height, and height(IntrinsicSize.Min) makes that height finite again so the
    // inner column's fillMaxSize and weighted Spacer have a bound to work within.
    Column(
        modifier = Modifier
            .background(colors.background)
            .fillMaxSize()
            .verticalScroll(scrollState)
            .height(IntrinsicSize.Min),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Placed outside the padded inner column, so the header spans the full width up to
        // ContentMaxWidth with no side or navigation-bar padding.
        ActionSection(isProUnlocked, scrollState, onNavigate)
        Column(
            modifier = Modifier
                .background(colors.background)
                .fillMaxSize()
                .navigationBarsPadding()
                .padding(horizontal = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Header()
            FeatureList()
            // Takes whatever height is left over in the inner column, so the description, button
            // and caption sit below that gap.
            Spacer(Modifier.weight(1f))
            Description(plan)
            PurchaseButton(plan, onPurchase)
            Caption2()
        }
    }
}

/** The paywall's bar style and portrait lock, for the comparison design (PremiumScreen). */
@Composable
fun PremiumScreenEffects() {
    // Applies the same effects as PaywallContent without its layout, so another paywall design
    // keeps the bar style and portrait lock.
    SystemBarsStyle()
    BindContext()
}

@Composable
private fun BindContext() {
    val context = LocalContext.current
    // Keyed on Unit, the effect runs once when BindContext enters composition, and its onDispose
    // runs once when it leaves; recompositions do not reapply the orientation.
    DisposableEffect(Unit) {
        // Keeps the paywall in portrait while it is shown
        val activity = context as? Activity
        // Captured before the change so onDispose can put back whatever the activity requested
        // before, for example landscape or unspecified.
        val previousOrientation = activity?.requestedOrientation
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        onDispose {
            if (activity != null && previousOrientation != null) {
                activity.requestedOrientation = previousOrientation
            }
        }
    }
}

@Composable
private fun Header() {
    // Its 12 dp top padding is the only gap between the header's bottom band and the title.
    Text(
        text = stringResource(2131821046),
        modifier = Modifier.padding(top = 12.dp),
        fontSize = 24.sp,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleLarge,
    )
}

@Composable
private fun ActionSection(
    isProUnlocked: Boolean,
    scrollState: ScrollState,
    onNavigate: () -> Unit,
) {
    // Children draw in declaration order: the image first, then the close button, then the band
    // and the crown badge on top.
    Box(
        modifier = Modifier
            .widthIn(max = ContentMaxWidth)
            .fillMaxWidth()
    ) {
        // Fixed at 360 dp and cropped to fill that box, so the header height does not depend on
        // the drawable's own size.
        Image(
            painter = painterResource(2131230948),
            contentDescription = null,
            modifier = Modifier
                // Moves the header image at half the scroll speed
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    layout(placeable.width, placeable.height) {
                        // Example: after 300 px of scrolling the column has moved the image up 300
                        // px, and this places it 150 px lower, so on screen it has moved up only
                        // 150 px.
                        placeable.placeRelative(0, scrollState.value / 2)
                    }
                }
                .background(themeColors().secondary)
                .fillMaxWidth()
                .height(360.dp),
            contentScale = ContentScale.Crop,
        )
        // Its offset adds the full scroll value, cancelling the column's scroll. Because the
        // lambda form of offset reads the value during placement, scrolling does not recompose the
        // button.
        CloseButton(
            isProUnlocked,
            Modifier
                // Keeps the button pinned to the top while scrolling
                .offset { IntOffset(0, scrollState.value) }
                .statusBarsPadding()
                .padding(end = 8.dp),
            Alignment.TopEnd,
            onNavigate,
        )
        // A 35 dp band with rounded top corners along the header's bottom edge, filled with the
        // same secondary color as the badge.
        Box(
            Modifier
                .align(Alignment.BottomCenter)
                .background(themeColors().secondary, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .fillMaxWidth()
                .height(35.dp)
        )
        // The 70 dp circle is also aligned to the bottom, so its lower 35 dp covers the band and
        // its upper half sits over the image.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .clip(CircleShape)
                .background(themeColors().secondary)
                .size(70.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Tinted with the primary theme color so it stands out against the secondary circle.
            Icon(
                imageVector = BillingCrownIcon.getBillingCrown(),
                contentDescription = null,
                tint = themeColors().primary,
            )
        }
    }
}

@Composable
fun Description(plan: BillingPlan?) {
    // A null plan still renders this Text, with an empty string.
    Text(
        text = plan?.fullText ?: "",
        color = LocalAccentColors.current.textSecondary,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodySmall,
    )
}

@Composable
private fun Caption2() {
    // The 16 dp padding on all sides separates it from the purchase button above and from the
    // bottom edge.
    Text(
        text = stringResource(2131821022),
        modifier = Modifier.padding(16.dp),
        color = LocalAccentColors.current.textSecondary,
        fontSize = 10.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodySmall,
    )
}

@Composable
private fun FeatureList() {
    // widthIn caps the list at ContentMaxWidth on wide screens, and spacedBy puts 16 dp between
    // the four rows.
    Column(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 32.dp)
            .widthIn(max = ContentMaxWidth),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        FeatureRow(
            icon = BillingAllFeaturesIcon.getBillingAllFeatures(),
            text = stringResource(2131820600)
        )

        FeatureRow(
            icon = BillingNoAdsIcon.getIcon(),
            text = stringResource(2131820982)
        )

        FeatureRow(
            icon = BillingLockIcon.getIcon(),
            text = stringResource(2131820772)
        )

        FeatureRow(
            icon = BillingThemeIcon.getIcon(),
            text = stringResource(2131820670)
        )
    }
}

@Composable
private fun FeatureRow(icon: ImageVector, text: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = LocalAccentColors.current.accent,
        )
        // weight(1f) gives the text all the width left after the two icons, which keeps the check
        // icon at the row's end. Long labels are cut to one line with an ellipsis.
        Text(
            text = text,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyLarge,
        )
        // The check icon is built once and cached
        val checkIcon = billingCheckIconCache ?: ImageVector.Builder(
            name = "BillingCheck",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // This builder runs only while billingCheckIconCache is null. The built vector is
            // stored there by also, so later rows and recompositions reuse it.
            group {
                // The 16 by 16 viewport matches the 16 dp default size, so one path unit is one
                // dp. The fill color set here is replaced by the tint that Icon applies below.
                path(
                    fill = SolidColor(Color(0xFFFFAE00)),
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    moveTo(11.9947f, 3.4078f)
                    curveTo(12.1131f, 3.3385f, 12.2545f, 3.3165f, 12.3892f, 3.3464f)
                    curveTo(12.5239f, 3.3764f, 12.6415f, 3.456f, 12.7172f, 3.5684f)
                    lineTo(13.2462f, 4.3534f)
                    curveTo(13.3152f, 4.456f, 13.3447f, 4.5789f, 13.3295f, 4.7006f)
                    curveTo(13.3144f, 4.8223f, 13.2555f, 4.9348f, 13.1634f, 5.0184f)
                    lineTo(13.1618f, 5.0204f)
                    lineTo(13.1543f, 5.0272f)
                    lineTo(13.1238f, 5.0547f)
                    lineTo(13.0036f, 5.1665f)
                    curveTo(12.3383f, 5.7944f, 11.6932f, 6.4421f, 11.0691f, 7.1088f)
                    curveTo(9.8951f, 8.3648f, 8.5008f, 10.0087f, 7.5625f, 11.6037f)
                    curveTo(7.3006f, 12.0487f, 6.661f, 12.1444f, 6.2815f, 11.7602f)
                    lineTo(2.816f, 8.2572f)
                    curveTo(2.7664f, 8.207f, 2.7276f, 8.1476f, 2.702f, 8.0825f)
                    curveTo(2.6764f, 8.0174f, 2.6645f, 7.948f, 2.6671f, 7.8783f)
                    curveTo(2.6696f, 7.8087f, 2.6865f, 7.7403f, 2.7168f, 7.6771f)
                    curveTo(2.7471f, 7.6139f, 2.7901f, 7.5573f, 2.8433f, 7.5107f)
                    lineTo(3.8907f, 6.5915f)
                    curveTo(3.9827f, 6.5108f, 4.1008f, 6.4637f, 4.2246f, 6.4583f)
                    curveTo(4.3484f, 6.4529f, 4.4703f, 6.4895f, 4.5694f, 6.5619f)
                    lineTo(6.3376f, 7.8517f)
                    curveTo(9.0999f, 5.2019f, 10.6662f, 4.185f, 11.9947f, 3.4078f)
                    close()
                }
            }
        }.build().also { billingCheckIconCache = it }
        // Drawn at 16 dp, its default size, so the path is not rescaled, and the accent tint
        // recolors the shared cached vector in each row.
        Icon(
            imageVector = checkIcon,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = LocalAccentColors.current.accent,
        )
    }
}

@Composable
fun PurchaseButton(
    plan: BillingPlan?,
    onPurchase: () -> Unit,
) {
    // Only a non-null plan with hasFreeTrial true gets the first label; a null plan or one without
    // a trial gets the second. onPurchase is wired in every case, including a null plan, and a
    // long label can wrap to two lines.
    textButton(
        text = if (plan != null && plan.hasFreeTrial) {
            stringResource(2131821014)
        } else {
            stringResource(2131820570)
        },
        modifier = Modifier
            .widthIn(max = ContentMaxWidth)
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        maxLines = 2,
        minLines = 1,
        onClick = onPurchase,
    )
}
