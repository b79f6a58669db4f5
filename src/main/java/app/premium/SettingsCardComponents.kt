/*
 * Builds the Compose settings screen and the small components it is made of. settingsScreen draws
 * the top bar with an optional premium button and a scrolling column that hosts settingsContent.
 * settingsContent stacks bordered cards made by settingsCard, and each row inside is drawn by
 * actionButton, either directly or through settingsItem and switchSetting. The account area
 * switches between a sign-in button and an account and backup status card. Vector icons are built
 * on first use and stored in holder objects, so later compositions reuse them. User actions leave
 * through callbacks, and some of them log an analytics event first.
 */
@file:JvmName("SettingsComposables")

package app.premium

import android.net.Uri
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withResumed
import coil3.compose.rememberAsyncImagePainter
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.datetime.Instant
import app.R
import analytics.LocalAnalyticsHelper
import android.content.Context
import app.billing.BillingStatus
import biometric.AuthStateHolder
import app.icons.ArrowRightIcon
import app.icons.StandbyIconHolder as GoogleIconHolder
import app.icons.SupplementaryIconHolder as ProfilePlaceholderIconHolder
import app.icons.SpareIconHolder as SyncIconHolder
import app.backup2.showRatingDialog as ratingPromptEffect
import app.state.LoadState
import app.state.LoadingState
import app.ui.LocalAppActions
import app.ui.show
import app.ui.LocalAppInfo
import app.ui.accent.LocalAccentColors
import app.ui.compose.rememberAppLockAuthenticator
import androidx.compose.material3.TextButton as appTextButton
import app.ui.components.appTopBar
import app.mail.DateTimeFormats.formatRelative

/**
 * Settings screen and reusable components (sign-in, profile avatar).
 */
@Composable
fun syncIndicator(
    spinning: Boolean,
    tint: Color = LocalAccentColors.current.iconTint
) {
    // While spinning, the angle is driven by an infinite transition. Otherwise a fixed 0f state is
    // used, so the icon snaps back upright as soon as spinning turns false.
    val rotation: State<Float> = if (spinning) {
        // The angle runs linearly from 360 down to 0 every 800 ms, so the icon turns
        // counterclockwise. For example, 200 ms into a cycle the angle is 360 - 360 × 200 / 800 =
        // 270 degrees.
        rememberInfiniteTransition(label = "sync").animateFloat(
            initialValue = 360f,
            targetValue = 0f,
            animationSpec = infiniteRepeatable(animation = tween(durationMillis = 800, easing = LinearEasing)),
            label = "rotation"
        )
    } else {
        remember { mutableFloatStateOf(0f) }
    }
    // The vector is built once and cached in its holder
    val sync = SyncIconHolder.icon ?: ImageVector.Builder(
        name = "Sync",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        // This is a single stroked path with round caps and joins. The stroke is given a color
        // here, but Icon below replaces it with the tint parameter.
        path(
            fill = SolidColor(Color(0)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f
        ) {
            moveTo(20f, 11f)
            curveTo(19.7554f, 9.2402f, 18.9391f, 7.6096f, 17.6766f, 6.3594f)
            curveTo(16.4142f, 5.1093f, 14.7758f, 4.3089f, 13.0137f, 4.0815f)
            curveTo(11.2516f, 3.8541f, 9.4636f, 4.2124f, 7.9252f, 5.1012f)
            curveTo(6.3868f, 5.99f, 5.1832f, 7.3599f, 4.5f, 9f)
            moveTo(4f, 4.9999f)
            verticalLineTo(9f)
            horizontalLineTo(8f)
            moveTo(4f, 13f)
            curveTo(4.2446f, 14.7597f, 5.0609f, 16.3903f, 6.3234f, 17.6405f)
            curveTo(7.5858f, 18.8906f, 9.2242f, 19.691f, 10.9863f, 19.9184f)
            curveTo(12.7484f, 20.1458f, 14.5364f, 19.7875f, 16.0748f, 18.8987f)
            curveTo(17.6132f, 18.0099f, 18.8168f, 16.64f, 19.5f, 15f)
            moveTo(20f, 19f)
            verticalLineTo(15f)
            horizontalLineTo(16f)
        }
    }.build().also { SyncIconHolder.icon = it }
    // Reading rotation.value during composition makes this icon recompose on every animation frame
    // while the transition runs.
    Icon(imageVector = sync, contentDescription = null, modifier = Modifier.rotate(rotation.value), tint = tint)
}

/**
 * Draws a user avatar clipped to shape at the given size. When photoUrl is present, the remote
 * image is loaded; when it is absent, the first character of displayName is shown on a solid
 * background.
 */
@Composable
fun profileAvatar(
    photoUrl: Uri?,
    displayName: String?,
    modifier: Modifier = Modifier,
    size: Dp = 48.dp,
    fontSize: TextUnit = 16.sp,
    shape: Shape = CircleShape
) {
    if (photoUrl != null) {
        // The placeholder vector is taken from its holder if already built; otherwise it is built
        // and stored there. It has two filled layers drawn in order, a disc and a figure on top of
        // it.
        val placeholderIcon = ProfilePlaceholderIconHolder.icon ?: ImageVector.Builder(
            name = "ProfilePlaceholder",
            defaultWidth = 72.dp,
            defaultHeight = 72.dp,
            viewportWidth = 72f,
            viewportHeight = 72f
        ).apply {
            path(fill = SolidColor(Color(0xFFFFAE00))) {
                moveTo(36f, 0f)
                lineTo(36f, 0f)
                arcTo(36f, 36f, 0f, false, true, 72f, 36f)
                lineTo(72f, 36f)
                arcTo(36f, 36f, 0f, false, true, 36f, 72f)
                lineTo(36f, 72f)
                arcTo(36f, 36f, 0f, false, true, 0f, 36f)
                lineTo(0f, 36f)
                arcTo(36f, 36f, 0f, false, true, 36f, 0f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFF4DC))) {
                moveTo(36.0007f, 20.1665f)
                curveTo(34.3209f, 20.1665f, 32.71f, 20.8338f, 31.5223f, 22.0215f)
                curveTo(30.3346f, 23.2092f, 29.6673f, 24.8201f, 29.6673f, 26.4998f)
                curveTo(29.6673f, 28.1795f, 30.3346f, 29.7905f, 31.5223f, 30.9782f)
                curveTo(32.71f, 32.1659f, 34.3209f, 32.8332f, 36.0007f, 32.8332f)
                curveTo(37.6804f, 32.8332f, 39.2913f, 32.1659f, 40.479f, 30.9782f)
                curveTo(41.6667f, 29.7905f, 42.334f, 28.1795f, 42.334f, 26.4998f)
                curveTo(42.334f, 24.8201f, 41.6667f, 23.2092f, 40.479f, 22.0215f)
                curveTo(39.2913f, 20.8338f, 37.6804f, 20.1665f, 36.0007f, 20.1665f)
                close()
                moveTo(43.9173f, 35.9998f)
                horizontalLineTo(28.084f)
                curveTo(26.8242f, 35.9998f, 25.616f, 36.5003f, 24.7252f, 37.3911f)
                curveTo(23.8344f, 38.2819f, 23.334f, 39.4901f, 23.334f, 40.7498f)
                curveTo(23.334f, 44.2838f, 24.7875f, 47.1148f, 27.172f, 49.0307f)
                curveTo(29.5185f, 50.9148f, 32.6662f, 51.8332f, 36.0007f, 51.8332f)
                curveTo(39.3352f, 51.8332f, 42.4828f, 50.9148f, 44.8293f, 49.0307f)
                curveTo(47.2107f, 47.1148f, 48.6673f, 44.2838f, 48.6673f, 40.7498f)
                curveTo(48.6673f, 39.4901f, 48.1669f, 38.2819f, 47.2761f, 37.3911f)
                curveTo(46.3853f, 36.5003f, 45.1771f, 35.9998f, 43.9173f, 35.9998f)
                close()
            }
        }.build().also { ProfilePlaceholderIconHolder.icon = it }
        // The same painter is passed as placeholder, error and fallback, so a loading, failed or
        // empty image always shows this vector in place of the photo.
        val placeholder = rememberVectorPainter(placeholderIcon)
        // The photo is cropped to fill the square. The caller's modifier is sized and clipped
        // here, so a size already set in the modifier also applies.
        Image(
            painter = rememberAsyncImagePainter(
                model = photoUrl,
                placeholder = placeholder,
                error = placeholder,
                fallback = placeholder,
                contentScale = ContentScale.Crop
            ),
            contentDescription = displayName,
            modifier = modifier.size(size).clip(shape)
        )
    } else {
        // This branch builds its own Modifier and does not use the modifier parameter. Only size
        // and shape affect it.
        Box(
            modifier = Modifier.size(size).clip(shape).background(Color(0xFF6200EA)),
            contentAlignment = Alignment.Center
        ) {
            // The initial is the raw first character, with no case change, so "abc" shows "a". A
            // null or empty displayName shows an empty circle.
            Text(text = displayName?.firstOrNull()?.toString() ?: "", color = Color.White, fontSize = fontSize)
        }
    }
}

/**
 * Clickable card for a signed-in account: avatar, name, a status line and a trailing arrow. The
 * status line shows a loading text while spinning; otherwise it shows the relative time of
 * syncTime.
 */
@Composable
fun accountSyncStatus(
    photoUrl: Uri?,
    email: String?,
    displayName: String?,
    syncTime: Instant,
    spinning: Boolean,
    onClick: () -> Unit
) {
    // Padding before the clip acts as an outer margin, and the inner padding(16.dp) comes after
    // clickable, so the whole clipped area, including its inner padding, reacts to touch.
    Row(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.large)
            .background(MaterialTheme.colorScheme.primaryContainer)
            .clickable(role = Role.Button, onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        profileAvatar(photoUrl = photoUrl, displayName = displayName, modifier = Modifier.size(48.dp))
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
            // The title falls back from displayName to email to "N/A", so it is never empty even
            // when the account has no profile data.
            val name = displayName ?: email ?: "N/A"
            Text(
                text = name,
                fontSize = 18.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge
            )
            if (spinning) {
                Text(
                    text = stringResource(R.string.loading),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodyMedium
                )
            } else {
                // The label and the relative time are joined with a single space, in that fixed
                // order, whatever the locale of the string resource.
                Text(
                    text = stringResource(R.string.last_backup_message) + " " + formatRelative(syncTime),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        // The arrow is decorative: contentDescription is null because the row's Button role
        // already describes the action.
        Icon(imageVector = ArrowRightIcon.icon(), contentDescription = null, tint = MaterialTheme.colorScheme.onBackground)
    }
}

/**
 * Shows the app lock switch only when the authenticator reports that it is available. Flipping the
 * switch never changes the setting directly: it starts authentication, and only a successful
 * result calls onToggleAppLock with the inverse of enabled.
 */
@Composable
fun appLockToggle(
    enabled: Boolean,
    onToggleAppLock: (Boolean) -> Unit
) {
    val context = LocalContext.current
    // A failed or cancelled authentication (authenticated == false) leaves the setting unchanged,
    // because onToggleAppLock is simply not called.
    val authenticator = rememberAppLockAuthenticator { authenticated: Boolean ->
        if (authenticated) onToggleAppLock(!enabled)
    }
    // Nothing is shown while app lock cannot be used on this device
    if (!authenticator.isAvailable.value) return
    // The Boolean passed by switchSetting is ignored. Either a row tap or a switch tap only starts
    // the authentication prompt.
    settingsCard {
        switchSetting(
            icon = null,
            text = stringResource(R.string.app_lock),
            checked = enabled,
            onCheckedChange = { authenticator.authenticate(context) }
        )
    }
}

/**
 * Wraps content in a full-width column with rounded corners and a one-dp accent border. Items
 * placed inside share one card.
 */
@Composable
fun settingsCard(
    content: @Composable ColumnScope.() -> Unit
) {
    // The clip comes before border and content, so the rows' press ripples stay inside the rounded
    // corners. The outer padding separates this card from its neighbours.
    Column(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.large)
            .border(1.dp, LocalAccentColors.current.cardBorder, MaterialTheme.shapes.large)
    ) {
        content()
    }
}

/**
 * A navigation row: an actionButton whose trailing slot holds a right arrow.
 */
@Composable
fun settingsItem(
    icon: ImageVector?,
    text: String,
    onClick: () -> Unit
) {
    actionButton(icon = icon, text = text, onClick = onClick) {
        Icon(imageVector = ArrowRightIcon.icon(), contentDescription = null)
    }
}

/**
 * A row with a trailing Switch. Tapping anywhere on the row and tapping the switch itself both end
 * in onCheckedChange with the value !checked.
 */
@Composable
fun switchSetting(icon: ImageVector?, text: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // The row click computes !checked itself, so it matches the value the Switch would report. For
    // checked = true, both paths deliver false.
    actionButton(icon = icon, text = text, onClick = { onCheckedChange(!checked) }) {
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/**
 * Emits the settings cards in a fixed order: account, app lock, theme, archive and trash,
 * language, widget, then rate-us, share and version. It has no container of its own, so the cards
 * are placed in the caller's column.
 */
@Composable
fun settingsContent(
    backupState: LoadState,
    syncTime: Instant,
    account: GoogleSignInAccount?,
    showRateUs: Boolean,
    isAppLockEnabled: Boolean,
    currentLanguage: String,
    onChangeTheme: () -> Unit,
    onRateUsClick: () -> Unit,
    onLanguageClick: () -> Unit,
    onToggleAppLock: (Boolean) -> Unit,
    onArchiveClick: () -> Unit,
    onTrashClick: () -> Unit,
    onWidgetClick: () -> Unit,
    onSignIn: () -> Unit
) {
    val appActions = LocalAppActions.current
    val appInfo = LocalAppInfo.current
    val inPreview = LocalInspectionMode.current
    val analytics = LocalAnalyticsHelper.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // showAccount starts false and is set once, at the first time the lifecycle is at least
    // RESUMED after entering composition. The account section therefore appears only after the
    // screen has resumed, and then stays shown for as long as this composable remains in
    // composition.
    var showAccount by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        lifecycle.withResumed { showAccount = true }
    }
    if (showAccount) {
        accountSection(backupState, syncTime, account, onSignIn)
    }
    // App lock needs a real device, so it is left out of previews
    if (!inPreview) {
        appLockToggle(isAppLockEnabled, onToggleAppLock)
    }
    // Every settingsItem here passes icon = null, so rows show text only, plus their trailing
    // element.
    settingsCard {
        settingsItem(icon = null, text = stringResource(R.string.theme), onClick = onChangeTheme)
    }
    settingsCard {
        settingsItem(icon = null, text = stringResource(R.string.archive), onClick = onArchiveClick)
        settingsItem(icon = null, text = stringResource(R.string.trash), onClick = onTrashClick)
    }
    settingsCard {
        actionButton(icon = null, text = stringResource(R.string.language), onClick = onLanguageClick) {
            Text(text = currentLanguage)
        }
    }
    settingsCard {
        // The analytics event is logged before the callback, so it is recorded even if
        // onWidgetClick navigates away.
        settingsItem(icon = null, text = stringResource(R.string.widget), onClick = {
            analytics.logWidgetClick()
            onWidgetClick()
        })
    }
    settingsCard {
        // When showRateUs is false, the card still exists and holds only the share and version
        // rows.
        if (showRateUs) {
            settingsItem(icon = null, text = stringResource(R.string.rate_us), onClick = {
                analytics.logRateUsClick()
                onRateUsClick()
            })
        }
        settingsItem(icon = null, text = stringResource(R.string.share_app), onClick = { appActions.shareApp() })
        // The version row has an empty click handler: it still shows a press ripple but does
        // nothing. It only displays versionName on the right.
        actionButton(icon = null, text = stringResource(R.string.version), onClick = {}) {
            Text(text = appInfo.versionName)
        }
    }
    // Adds 150 dp of blank space after the last card inside the caller's scrolling column.
    Spacer(Modifier.height(150.dp))
}

/**
 * Common row for all settings entries: a full-width TextButton with an optional leading icon, a
 * text that takes the remaining width, and a trailing slot.
 */
@Composable
fun actionButton(
    icon: ImageVector?,
    text: String,
    onClick: () -> Unit,
    trailing: @Composable RowScope.() -> Unit = {}
) {
    // The fixed content padding of 22 dp left and right and 16 dp top and bottom gives every row
    // the same height and inset, whichever trailing content is used.
    appTextButton(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(start = 22.dp, top = 16.dp, end = 22.dp, bottom = 16.dp)
    ) {
        if (icon != null) {
            Icon(imageVector = icon, contentDescription = null)
            Spacer(Modifier.width(16.dp))
        }
        // weight(1f) lets the text absorb all free space, which pushes the trailing content to the
        // right edge and lets long text wrap instead of overlapping it.
        Text(text = text, modifier = Modifier.weight(1f))
        trailing()
    }
}

/**
 * Chooses the account area from account. With null, it shows the sign-in button; otherwise it
 * shows the status card with the account's photo, email and name. Both paths call onSignIn, each
 * logging its own analytics event first.
 */
@Composable
fun accountSection(
    backupState: LoadState,
    syncTime: Instant,
    account: GoogleSignInAccount?,
    onSignIn: () -> Unit
) {
    val analytics = LocalAnalyticsHelper.current
    if (account == null) {
        googleSignInButton(onClick = {
            analytics.logSignInClick()
            onSignIn()
        })
    } else {
        // spinning is true exactly when backupState is a LoadingState. Any other LoadState shows
        // the last backup time instead.
        accountSyncStatus(
            photoUrl = account.photoUrl,
            email = account.email,
            displayName = account.displayName,
            syncTime = syncTime,
            spinning = backupState is LoadingState,
            onClick = {
                analytics.logAccountClick()
                onSignIn()
            }
        )
    }
}

/**
 * Top-level settings screen. It keeps a premium flag and a rating prompt, puts the premium button
 * in the top bar when the user is not premium, and lays settingsContent out in a vertical scroll
 * under the status bar.
 */
@Composable
fun settingsScreen(
    backupState: LoadState,
    syncTime: Instant,
    account: GoogleSignInAccount?,
    isAppLockEnabled: Boolean,
    showRateUs: Boolean,
    currentLanguage: String,
    onHideRating: () -> Unit,
    onChangeTheme: () -> Unit,
    onLanguageClick: () -> Unit,
    onToggleAppLock: (Boolean) -> Unit,
    onArchiveClick: () -> Unit,
    onTrashClick: () -> Unit,
    onBillingClick: () -> Unit,
    onWidgetClick: () -> Unit,
    onSignIn: () -> Unit
) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val ratingPrompt = rememberRatingPrompt()
    // isPremium starts false, so the premium button is visible until the first billing check
    // inside the effect below has set the flag.
    var isPremium by remember { mutableStateOf(false) }
    val analytics = LocalAnalyticsHelper.current
    // The rating prompt is remembered above and handed, together with onHideRating, to the
    // imported ratingPromptEffect. The rate-us row below opens it through show, so this screen
    // takes no rate-us callback of its own.
    ratingPromptEffect(ratingPrompt, onHideRating)
    // repeatOnLifecycle reruns the billing check each time the screen reaches RESUMED, and cancels
    // it when the screen drops below that state, so returning from a purchase flow re-reads the
    // status.
    LaunchedEffect(Unit) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            isPremium = BillingStatus.isPremium(context)
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAccentColors.current.screenBackground)
            .statusBarsPadding()
    ) {
        appTopBar(title = stringResource(R.string.settings)) {
            if (!isPremium) {
                TextButton(onClick = {
                    analytics.logBillingClick()
                    onBillingClick()
                }) {
                    Text(text = stringResource(R.string.premium))
                }
            }
        }
        // Only this inner column scrolls. The top bar above it stays fixed while the cards move.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            // onRateUsClick is bound to ratingPrompt::show, so a rate-us tap logs its event in
            // settingsContent and then opens the remembered prompt.
            settingsContent(
                backupState = backupState,
                syncTime = syncTime,
                account = account,
                showRateUs = showRateUs,
                isAppLockEnabled = isAppLockEnabled,
                currentLanguage = currentLanguage,
                onChangeTheme = onChangeTheme,
                onRateUsClick = ratingPrompt::show,
                onLanguageClick = onLanguageClick,
                onToggleAppLock = onToggleAppLock,
                onArchiveClick = onArchiveClick,
                onTrashClick = onTrashClick,
                onWidgetClick = onWidgetClick,
                onSignIn = onSignIn
            )
        }
    }
}

/**
 * Sign-in card styled like accountSyncStatus: a clickable rounded row with a logo, a title, a hint
 * line and an arrow. Because of this, the account area keeps the same shape whether or not an
 * account exists.
 */
@Composable
fun googleSignInButton(
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.large)
            .background(MaterialTheme.colorScheme.primaryContainer)
            .clickable(role = Role.Button, onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The logo vector comes from its holder when available; otherwise it is built from four
        // filled paths, each with its own color, and stored in the holder.
        val google = GoogleIconHolder.icon ?: ImageVector.Builder(
            name = "Google",
            defaultWidth = 48.dp,
            defaultHeight = 48.dp,
            viewportWidth = 48f,
            viewportHeight = 48f
        ).apply {
            path(fill = SolidColor(Color(0xFFFFC107))) {
                moveTo(43.611f, 20.083f)
                horizontalLineTo(42f)
                verticalLineTo(20f)
                horizontalLineTo(24f)
                verticalLineTo(28f)
                horizontalLineTo(35.303f)
                curveTo(33.654f, 32.657f, 29.223f, 36f, 24f, 36f)
                curveTo(17.373f, 36f, 12f, 30.627f, 12f, 24f)
                curveTo(12f, 17.373f, 17.373f, 12f, 24f, 12f)
                curveTo(27.059f, 12f, 29.842f, 13.154f, 31.961f, 15.039f)
                lineTo(37.618f, 9.382f)
                curveTo(34.046f, 6.053f, 29.268f, 4f, 24f, 4f)
                curveTo(12.955f, 4f, 4f, 12.955f, 4f, 24f)
                curveTo(4f, 35.045f, 12.955f, 44f, 24f, 44f)
                curveTo(35.045f, 44f, 44f, 35.045f, 44f, 24f)
                curveTo(44f, 22.659f, 43.862f, 21.35f, 43.611f, 20.083f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFF3D00))) {
                moveTo(6.306f, 14.691f)
                lineTo(12.877f, 19.51f)
                curveTo(14.655f, 15.108f, 18.961f, 12f, 24f, 12f)
                curveTo(27.059f, 12f, 29.842f, 13.154f, 31.961f, 15.039f)
                lineTo(37.618f, 9.382f)
                curveTo(34.046f, 6.053f, 29.268f, 4f, 24f, 4f)
                curveTo(16.318f, 4f, 9.656f, 8.337f, 6.306f, 14.691f)
                close()
            }
            path(fill = SolidColor(Color(0xFF4CAF50))) {
                moveTo(24f, 44.0002f)
                curveTo(29.166f, 44.0002f, 33.86f, 42.0232f, 37.409f, 38.8082f)
                lineTo(31.219f, 33.5702f)
                curveTo(29.1436f, 35.1486f, 26.6075f, 36.0023f, 24f, 36.0002f)
                curveTo(18.798f, 36.0002f, 14.381f, 32.6832f, 12.717f, 28.0542f)
                lineTo(6.195f, 33.0792f)
                curveTo(9.505f, 39.5562f, 16.227f, 44.0002f, 24f, 44.0002f)
                close()
            }
            path(fill = SolidColor(Color(0xFF1976D2))) {
                moveTo(43.611f, 20.083f)
                horizontalLineTo(42f)
                verticalLineTo(20f)
                horizontalLineTo(24f)
                verticalLineTo(28f)
                horizontalLineTo(35.303f)
                curveTo(34.5142f, 30.2164f, 33.0934f, 32.1532f, 31.216f, 33.571f)
                lineTo(31.219f, 33.569f)
                lineTo(37.409f, 38.807f)
                curveTo(36.971f, 39.205f, 44f, 34f, 44f, 24f)
                curveTo(44f, 22.659f, 43.862f, 21.35f, 43.611f, 20.083f)
                close()
            }
        }.build().also { GoogleIconHolder.icon = it }
        // Image is used rather than Icon because Icon would tint the vector with one color and
        // erase the separate fills of its paths.
        Image(imageVector = google, contentDescription = null)
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
            Text(
                text = stringResource(R.string.google_drive_filepicker_title),
                fontSize = 18.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge
            )
            Text(
                text = stringResource(R.string.sign_in_to_backup),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // The trailing arrow is tinted with onBackground, the same as in accountSyncStatus, so
        // both forms of the account card look alike.
        Icon(imageVector = ArrowRightIcon.icon(), contentDescription = null, tint = MaterialTheme.colorScheme.onBackground)
    }
}

// The app-lock prompt's availability and start, as the toggle reads them.
private val AuthStateHolder.isAvailable get() = authAvailableState
private fun AuthStateHolder.authenticate(context: Context) = tryAuthenticate()
