/*
 * Renders the Google Drive backup settings screen in Jetpack Compose. BackupContent is the entry
 * point: it builds a scaffold with a top bar, then stacks DriveAccountCard, BackupStatusSection
 * and, when signed in, a bordered button that opens the logout dialog. All screen data comes in as
 * parameters and every user action goes back out through callbacks. The only local state is the
 * remembered dialog states for logout and backup network. Whether the Google account is non-null
 * decides which rows appear and what the taps do. The three cloud icons and the Drive logo are
 * built as vector images on first use and then reused from process-wide caches.
 */
@file:JvmName("DriveBackupScreens")

package app.backup.settings

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ads.base.rememberDialogState
import app.model.BackupNetwork as BackupOver
import app.state.LoadState as BackupState
import app.dimens.Dimens
import app.drive.StorageQuota
import app.icons.CloudCheckIcon
import app.icons.CloudGlobeIcon
import app.icons.CloudSyncIcon
import app.icons.GoogleDriveIcon
import app.ui.accent.LocalAccentColors as LocalAppState
import app.ui.accent.LocalAccentColors as LocalCustomColors
import app.premium.profileAvatar as UserAvatar
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.datetime.Instant

/**
 * Shows the account header card. When signed out it shows the Drive logo, a fixed resource title
 * and the storage line, and the whole card acts as a sign-in button. When signed in it shows the
 * user's avatar and name instead, and taps do nothing.
 */
@Composable
fun DriveAccountCard(
    account: GoogleSignInAccount?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The background is applied before clickable and padding, so the tap area and the coloured
    // shape both cover the padding. The click has no indication and is enabled only while account
    // is null, so a signed-in card shows no ripple and ignores taps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalCustomColors.current.cardBackground, MaterialTheme.shapes.extraLarge)
            .clickable(
                interactionSource = null,
                indication = null,
                enabled = account == null,
                onClick = onClick
            )
            .padding(start = 16.dp, top = 38.dp, end = 16.dp, bottom = 26.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This branch runs only while signed out, so the logo vector is built on the first
        // composition without an account and then reused from GoogleDriveIcon.cache on later
        // passes.
        if (account == null) {
            // The icon is built once and kept in its cache.
            val googleDrive = GoogleDriveIcon.cache ?: ImageVector.Builder(
                name = "GoogleDrive",
                defaultWidth = 72.dp,
                defaultHeight = 72.dp,
                viewportWidth = 72f,
                viewportHeight = 72f
            ).apply {
                // Paths are filled in the order they are declared, so each later path paints over
                // earlier ones wherever they overlap.
                path(fill = SolidColor(Color(0xFF4285F4))) {
                    moveTo(72f, 49.5f)
                    lineTo(63.4836f, 63.7668f)
                    curveTo(62.7261f, 64.936f, 61.6626f, 65.8953f, 60.3984f, 66.5498f)
                    curveTo(59.1342f, 67.2042f, 57.7133f, 67.531f, 56.2765f, 67.4977f)
                    horizontalLineTo(15.2044f)
                    curveTo(13.7676f, 67.531f, 12.3467f, 67.2042f, 11.0825f, 66.5498f)
                    curveTo(9.8183f, 65.8953f, 8.7548f, 64.936f, 7.9973f, 63.7668f)
                    lineTo(4.5f, 57.9075f)
                    lineTo(18.9746f, 49.5f)
                    horizontalLineTo(72f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF00AC47))) {
                    moveTo(26.3516f, 4.5f)
                    curveTo(24.4309f, 5.1927f, 22.8177f, 6.5491f, 21.8f, 8.3268f)
                    lineTo(1.2209f, 43.7173f)
                    curveTo(0.4712f, 44.9378f, 0.0518f, 46.334f, 0.0045f, 47.7676f)
                    curveTo(-0.0428f, 49.2012f, 0.2834f, 50.6224f, 0.951f, 51.8902f)
                    lineTo(5.0314f, 58.5f)
                    lineTo(20f, 50f)
                    lineTo(36f, 21.0929f)
                    lineTo(26.3516f, 4.5f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF0066DA))) {
                    moveTo(20.25f, 49.5f)
                    horizontalLineTo(0f)
                    curveTo(0.1467f, 50.2622f, 0.4226f, 50.9965f, 0.8168f, 51.674f)
                    lineTo(5.1035f, 58.2702f)
                    lineTo(5.0711f, 58.289f)
                    lineTo(8.7393f, 64.4135f)
                    curveTo(9.6178f, 65.7991f, 10.9373f, 66.8805f, 12.5052f, 67.5f)
                    lineTo(20.25f, 49.5f)
                    close()
                }
                path(fill = SolidColor(Color(0xFFFFBA00))) {
                    moveTo(45.6485f, 4.5f)
                    curveTo(47.5691f, 5.1927f, 49.1823f, 6.549f, 50.1998f, 8.3268f)
                    lineTo(70.779f, 43.7173f)
                    curveTo(71.5287f, 44.9377f, 71.9481f, 46.334f, 71.9955f, 47.7676f)
                    curveTo(72.0429f, 49.2012f, 71.7166f, 50.6224f, 71.0492f, 51.8902f)
                    lineTo(66.9702f, 58.5f)
                    lineTo(52f, 50f)
                    lineTo(36f, 21.0929f)
                    lineTo(45.6485f, 4.5f)
                    close()
                }
                path(fill = SolidColor(Color(0xFFEA4435))) {
                    moveTo(51.75f, 49.5f)
                    horizontalLineTo(72f)
                    curveTo(71.8533f, 50.2622f, 71.5774f, 50.9965f, 71.1832f, 51.674f)
                    lineTo(66.8955f, 58.2705f)
                    lineTo(66.9282f, 58.2893f)
                    lineTo(63.2607f, 64.4135f)
                    curveTo(62.3821f, 65.799f, 61.0627f, 66.8804f, 59.4949f, 67.5f)
                    lineTo(51.75f, 49.5f)
                    close()
                }
                // This is the last path added, so it draws on top of all the earlier fills of the
                // logo.
                path(fill = SolidColor(Color(0xFF188038))) {
                    moveTo(46.2284f, 4.8344f)
                    lineTo(46.2349f, 4.8245f)
                    curveTo(45.9016f, 4.7227f, 45.5608f, 4.6408f, 45.215f, 4.5795f)
                    lineTo(36.011f, 4.5f)
                    lineTo(26.807f, 4.5795f)
                    curveTo(26.4612f, 4.6408f, 26.1205f, 4.7227f, 25.7871f, 4.8245f)
                    curveTo(25.4313f, 4.9424f, 25.0849f, 5.0811f, 24.75f, 5.2396f)
                    lineTo(36f, 21f)
                    lineTo(47.25f, 5.2459f)
                    curveTo(46.92f, 5.0892f, 46.5788f, 4.9517f, 46.2284f, 4.8344f)
                    close()
                }
            }.build().also { GoogleDriveIcon.cache = it }
            // A null contentDescription marks the logo as decorative. The 72 dp size matches the
            // builder's defaultWidth and defaultHeight, so the vector is drawn at its natural
            // scale.
            Image(
                imageVector = googleDrive,
                contentDescription = null,
                modifier = Modifier.size(72.dp)
            )
        } else {
            // Gets the account's photo URL and display name and is sized at 72 dp, the same size
            // as the signed-out logo.
            UserAvatar(
                photoUrl = account.photoUrl,
                displayName = account.displayName,
                size = 72.dp,
                fontSize = 24.sp
            )
        }

        // The signed-out title comes from a string resource. When signed in, the header text is
        // taken from the account fields.
        val name = if (account == null) {
            stringResource(2131820746)
        } else {
            // Falls back in order. A non-null displayName wins. If displayName is null but email
            // is set, the email is shown. If both are null, the literal "N/A" is shown.
            account.displayName ?: account.email ?: "N/A"
        }
        // The explicit fontSize and fontWeight override the matching values from the titleLarge
        // style. The vertical padding spaces the name between the image above and the storage line
        // below.
        Text(
            text = name,
            modifier = Modifier.padding(top = 24.dp, bottom = 8.dp),
            fontSize = 18.sp,
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )
        // Passes the sign-in flag and the account email, which StorageUsageText uses as its
        // fallback text when signed in.
        StorageUsageText(account != null, account?.email)
    }
}

/**
 * Top-level backup screen. It holds no backup data itself: the caller supplies the sync state,
 * last sync time, account, auto-backup flag and network choice, and gets back callbacks for
 * toggling, syncing, signing in, changing the network, logging out and navigating back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BackupContent(
    backupState: BackupState,
    lastSync: Instant,
    driveAccount: GoogleSignInAccount?,
    autoBackupEnabled: Boolean,
    backupOver: BackupOver,
    onToggleAutoSync: () -> Unit,
    onSync: () -> Unit,
    onSignIn: () -> Unit,
    onChangeBackupOver: (BackupOver) -> Unit,
    onLogout: () -> Unit,
    onNavigate: () -> Unit,
) {
    val context = LocalContext.current
    val appState = LocalAppState.current
    // One remembered dialog state is shared by two consumers: LogoutDialog below, and the logout
    // button that calls its show function.
    val logoutDialog = rememberDialogState()
    // The top bar title switches between two string resources depending on whether an account is
    // present.
    val pageTitle =
        if (driveAccount == null) stringResource(2131821024) else stringResource(2131820628)
    // LogoutDialog is composed on every pass and receives the shared state plus onLogout. onLogout
    // is reached only through this dialog, never directly from the button.
    LogoutDialog(logoutDialog, onLogout)
    // Both colours come from the same composition local as the cards. They are handed to Scaffold
    // as container and content colours, so text and icons without an explicit colour inherit
    // contentColor.
    val contentColor = LocalCustomColors.current.textColor
    val containerColor = LocalCustomColors.current.background
    // The Column applies the Scaffold's padding before verticalScroll, so the scrolling area
    // starts below the top bar. The 16 dp horizontal padding is applied after the scroll, so it
    // insets the content inside the scrolling region rather than the viewport.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = pageTitle,
                        style = MaterialTheme.typography.titleLarge,
                        fontWeight = FontWeight.Bold
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onNavigate) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                }
            )
        },
        containerColor = containerColor,
        contentColor = contentColor,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
        ) {
            // The card's click goes straight to onSignIn. Because the card disables its click once
            // an account exists, onSignIn is only triggered from here while signed out.
            DriveAccountCard(driveAccount, onClick = onSignIn)
            // isSyncing is read from the load state, and isSignedIn is derived from the account
            // being non-null. These are the same two flags that gate the button below.
            BackupStatusSection(
                isAutoBackupEnabled = autoBackupEnabled,
                isSyncing = backupState.isSyncing,
                isSignedIn = driveAccount != null,
                lastSyncTime = lastSync,
                backupOver = backupOver,
                onAutoBackupToggle = onToggleAutoSync,
                onSyncNowClick = onSync,
                onSignIn = onSignIn,
                onclick = onChangeBackupOver
            )
            // The bordered button appears only for a signed-in account. Its click opens the shared
            // logout dialog instead of calling onLogout.
            if (driveAccount != null) {
                SyncActionButton(
                    isSyncing = backupState.isSyncing,
                    onClick = logoutDialog::show
                )
            }
        }
    }
}

/**
 * Draws a full-width bordered button whose only content is the Sync icon. isSyncing is passed
 * through as SettingsButton's third argument, and the click handler comes from the caller.
 */
@Composable
private fun SyncActionButton(
    isSyncing: Boolean,
    onClick: () -> Unit,
) {
    // Bottom padding comes first, so the 12 dp gap sits outside the border. The height is fixed
    // from Dimens.buttonHeight. The 1 dp border follows the large shape but is drawn after sizing,
    // so it hugs the button itself.
    SettingsButton(
        onClick,
        Modifier
            .padding(bottom = 12.dp)
            .fillMaxWidth()
            .height(Dimens.buttonHeight)
            .border(1.dp, LocalCustomColors.current.componentBorder, MaterialTheme.shapes.large),
        isSyncing
    ) {
        // No contentDescription is set, so the icon carries no spoken label of its own.
        Icon(
            imageVector = Icons.Filled.Sync,
            contentDescription = null
        )
    }
}

/**
 * Renders the last-sync row used by BackupStatusSection. It combines a cached cloud icon, a title
 * resource, a status line built from the time or the syncing flag, and a spinner while a sync
 * runs. Tapping the row calls onClick.
 */
@Composable
fun LastSyncSummary(
    time: Instant?,
    isSyncing: Boolean,
    onClick: () -> Unit
) {

    // While syncing, the time is ignored and a fixed resource string is shown. Otherwise the text
    // is a resource prefix, a single space, then formatInstant(time). For example, a prefix "P"
    // with a formatted time "T" gives "P T".
    val text =
        if (isSyncing) stringResource(2131821026)
        else stringResource(2131820765) + " " + formatInstant(time)
    // The icon is built once and kept in its cache.
    val cloudSync = CloudSyncIcon.cache ?: ImageVector.Builder(
        name = "CloudSync",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        // The first path is filled with the default non-zero rule, so it is solid wherever it is
        // drawn.
        path(fill = SolidColor(Color(0xFF3E3E3E))) {
            moveTo(6.0456f, 8.2605f)
            curveTo(6.2192f, 6.8489f, 6.8885f, 5.5448f, 7.9343f, 4.5809f)
            curveTo(8.9801f, 3.617f, 10.3342f, 3.0559f, 11.7553f, 2.9977f)
            curveTo(13.1763f, 2.9395f, 14.5718f, 3.388f, 15.6929f, 4.2632f)
            curveTo(16.814f, 5.1383f, 17.5877f, 6.3833f, 17.8761f, 7.776f)
            curveTo(16.4675f, 7.3998f, 14.9843f, 7.4036f, 13.5777f, 7.7871f)
            curveTo(12.171f, 8.1705f, 10.8911f, 8.9199f, 9.8682f, 9.9589f)
            curveTo(8.8454f, 10.9979f, 8.1162f, 12.2894f, 7.7548f, 13.7019f)
            curveTo(7.3935f, 15.1144f, 7.4129f, 16.5974f, 7.8111f, 18f)
            horizontalLineTo(6.3756f)
            curveTo(5.1095f, 18.0027f, 3.892f, 17.5127f, 2.9807f, 16.6336f)
            curveTo(2.0694f, 15.7546f, 1.5359f, 14.5555f, 1.493f, 13.2901f)
            curveTo(1.4502f, 12.0247f, 1.9013f, 10.7922f, 2.751f, 9.8535f)
            curveTo(3.6006f, 8.9148f, 4.7822f, 8.3435f, 6.0456f, 8.2605f)
            close()
        }
        // With EvenOdd fill, any area covered by an even number of this path's subpaths is left
        // unfilled. The later closed subpaths therefore cut holes where they overlap earlier ones.
        path(fill = SolidColor(Color(0xFF3E3E3E)), pathFillType = PathFillType.EvenOdd) {
            moveTo(16f, 23f)
            curveTo(16.9193f, 23f, 17.8295f, 22.8189f, 18.6788f, 22.4672f)
            curveTo(19.5281f, 22.1154f, 20.2997f, 21.5998f, 20.9497f, 20.9497f)
            curveTo(21.5998f, 20.2997f, 22.1154f, 19.5281f, 22.4672f, 18.6788f)
            curveTo(22.8189f, 17.8295f, 23f, 16.9193f, 23f, 16f)
            curveTo(23f, 15.0807f, 22.8189f, 14.1705f, 22.4672f, 13.3212f)
            curveTo(22.1154f, 12.4719f, 21.5998f, 11.7003f, 20.9497f, 11.0503f)
            curveTo(20.2997f, 10.4002f, 19.5281f, 9.8846f, 18.6788f, 9.5328f)
            curveTo(17.8295f, 9.1811f, 16.9193f, 9f, 16f, 9f)
            curveTo(14.1435f, 9f, 12.363f, 9.7375f, 11.0503f, 11.0503f)
            curveTo(9.7375f, 12.363f, 9f, 14.1435f, 9f, 16f)
            curveTo(9f, 17.8565f, 9.7375f, 19.637f, 11.0503f, 20.9497f)
            curveTo(12.363f, 22.2625f, 14.1435f, 23f, 16f, 23f)
            close()
            moveTo(20f, 11.8333f)
            verticalLineTo(14.3333f)
            curveTo(20f, 14.5543f, 19.9157f, 14.7663f, 19.7657f, 14.9226f)
            curveTo(19.6157f, 15.0789f, 19.4122f, 15.1667f, 19.2f, 15.1667f)
            horizontalLineTo(16.8f)
            curveTo(16.5878f, 15.1667f, 16.3843f, 15.0789f, 16.2343f, 14.9226f)
            curveTo(16.0843f, 14.7663f, 16f, 14.5543f, 16f, 14.3333f)
            curveTo(16f, 14.1123f, 16.0843f, 13.9004f, 16.2343f, 13.7441f)
            curveTo(16.3843f, 13.5878f, 16.5878f, 13.5f, 16.8f, 13.5f)
            horizontalLineTo(17.552f)
            curveTo(16.8762f, 13.1083f, 16.087f, 12.9853f, 15.3307f, 13.1539f)
            curveTo(14.5745f, 13.3224f, 13.9027f, 13.7712f, 13.44f, 14.4167f)
            curveTo(13.377f, 14.5042f, 13.298f, 14.578f, 13.2076f, 14.6337f)
            curveTo(13.1172f, 14.6895f, 13.0171f, 14.7261f, 12.9131f, 14.7416f)
            curveTo(12.8091f, 14.7571f, 12.7032f, 14.7511f, 12.6015f, 14.7239f)
            curveTo(12.4997f, 14.6968f, 12.404f, 14.649f, 12.32f, 14.5833f)
            curveTo(12.236f, 14.5177f, 12.1651f, 14.4354f, 12.1116f, 14.3412f)
            curveTo(12.0581f, 14.2471f, 12.0229f, 14.1429f, 12.008f, 14.0345f)
            curveTo(11.9932f, 13.9262f, 11.999f, 13.8159f, 12.025f, 13.7098f)
            curveTo(12.0511f, 13.6038f, 12.097f, 13.5042f, 12.16f, 13.4167f)
            curveTo(12.8628f, 12.4369f, 13.8865f, 11.76f, 15.0366f, 11.5142f)
            curveTo(16.1868f, 11.2684f, 17.3836f, 11.471f, 18.4f, 12.0833f)
            verticalLineTo(11.8333f)
            curveTo(18.4f, 11.6123f, 18.4843f, 11.4004f, 18.6343f, 11.2441f)
            curveTo(18.7843f, 11.0878f, 18.9878f, 11f, 19.2f, 11f)
            curveTo(19.4122f, 11f, 19.6157f, 11.0878f, 19.7657f, 11.2441f)
            curveTo(19.9157f, 11.4004f, 20f, 11.6123f, 20f, 11.8333f)
            close()
            moveTo(12.8f, 21f)
            curveTo(12.5878f, 21f, 12.3843f, 20.9122f, 12.2343f, 20.7559f)
            curveTo(12.0843f, 20.5996f, 12f, 20.3877f, 12f, 20.1667f)
            verticalLineTo(17.6667f)
            curveTo(12f, 17.4457f, 12.0843f, 17.2337f, 12.2343f, 17.0774f)
            curveTo(12.3843f, 16.9211f, 12.5878f, 16.8333f, 12.8f, 16.8333f)
            horizontalLineTo(15.2f)
            curveTo(15.4122f, 16.8333f, 15.6157f, 16.9211f, 15.7657f, 17.0774f)
            curveTo(15.9157f, 17.2337f, 16f, 17.4457f, 16f, 17.6667f)
            curveTo(16f, 17.8877f, 15.9157f, 18.0996f, 15.7657f, 18.2559f)
            curveTo(15.6157f, 18.4122f, 15.4122f, 18.5f, 15.2f, 18.5f)
            horizontalLineTo(14.448f)
            curveTo(15.1238f, 18.8917f, 15.913f, 19.0147f, 16.6693f, 18.8461f)
            curveTo(17.4255f, 18.6776f, 18.0973f, 18.2289f, 18.56f, 17.5833f)
            curveTo(18.623f, 17.4958f, 18.702f, 17.422f, 18.7924f, 17.3663f)
            curveTo(18.8828f, 17.3105f, 18.9829f, 17.2739f, 19.0869f, 17.2584f)
            curveTo(19.1909f, 17.2429f, 19.2968f, 17.2489f, 19.3985f, 17.2761f)
            curveTo(19.5003f, 17.3032f, 19.596f, 17.351f, 19.68f, 17.4167f)
            curveTo(19.764f, 17.4823f, 19.8349f, 17.5646f, 19.8884f, 17.6588f)
            curveTo(19.9419f, 17.7529f, 19.9771f, 17.8571f, 19.992f, 17.9655f)
            curveTo(20.0068f, 18.0738f, 20.001f, 18.1841f, 19.975f, 18.2901f)
            curveTo(19.9489f, 18.3962f, 19.903f, 18.4958f, 19.84f, 18.5833f)
            curveTo(19.1369f, 19.5628f, 18.1132f, 20.2394f, 16.963f, 20.4849f)
            curveTo(15.8129f, 20.7303f, 14.6162f, 20.5276f, 13.6f, 19.915f)
            verticalLineTo(20.1667f)
            curveTo(13.6f, 20.3877f, 13.5157f, 20.5996f, 13.3657f, 20.7559f)
            curveTo(13.2157f, 20.9122f, 13.0122f, 21f, 12.8f, 21f)
            close()
        }
    }.build().also { CloudSyncIcon.cache = it }
    // The item gets the cached icon, the title resource and the computed status text. Its trailing
    // slot holds the progress indicator.
    SettingsItem(
        icon = cloudSync,
        title = stringResource(2131821025),
        description = text,
        onClick = onClick,
        trailing = {
            if (isSyncing) {
                // Drawn only while syncing, at 20 dp with a 2 dp stroke. When not syncing, the
                // trailing lambda emits nothing, so the text column fills the row.
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    strokeWidth = 2.dp
                )
            }
        }
    )
}

/**
 * Shared row layout: an optional 24 dp icon, a title over a description in a column that takes the
 * remaining width, and optional trailing content. The whole row is wrapped in SettingsButton with
 * 16 dp horizontal and 12 dp vertical content padding.
 */
@Composable
fun SettingsItem(
    icon: ImageVector?,
    title: String,
    description: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    trailing: (@Composable RowScope.() -> Unit)?,
) {

    // The third argument is passed as false here, unlike SyncActionButton, which forwards its
    // isSyncing flag.
    SettingsButton(
        onClick,
        Modifier,
        false,
        contentPadding = PaddingValues(16.dp, 12.dp, 16.dp, 12.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null icon skips both the icon and its 16 dp spacer, so the text column starts
            // flush with the row's padding.
            if (icon != null) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
                Spacer(modifier = Modifier.width(16.dp))
            }
            // weight(1f) gives the text column all the width left after the icon and trailing
            // content. This pushes the trailing content to the row's end.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Medium
                )
                Text(
                    text = description,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // trailing is invoked with the Row's scope as receiver, so callers can use Row
            // modifiers inside it. A null trailing adds nothing.
            trailing?.invoke(this)
        }
    }
}

/**
 * Renders the bordered group of backup settings rows. The auto-backup row is always present. The
 * last-sync row needs a signed-in account. The backup-network row needs both sign-in and
 * auto-backup enabled. It also owns the dialog state for picking the network and passes the chosen
 * value out through onclick.
 */
@Composable
fun BackupStatusSection(
    isAutoBackupEnabled: Boolean,
    isSyncing: Boolean,
    isSignedIn: Boolean,
    lastSyncTime: Instant?,
    backupOver: BackupOver,
    onAutoBackupToggle: () -> Unit,
    onSyncNowClick: () -> Unit,
    onSignIn: () -> Unit,
    onclick: (BackupOver) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The dialog state is remembered here and shared between BackupOverDialog and the network
    // row's click handler, which calls its show function.
    val backupOverDialog = rememberDialogState()
    // The dialog receives the currently selected network and the onclick callback that reports a
    // new choice to the caller.
    BackupOverDialog(backupOverDialog, backupOver, onclick)

    // animateContentSize animates the height change when the conditional rows appear or disappear.
    // clip is applied before border, so the rows are drawn inside the rounded extraLarge shape and
    // the border outlines that same shape.
    Column(
        modifier = Modifier
            .padding(vertical = 12.dp)
            .animateContentSize()
            .clip(MaterialTheme.shapes.extraLarge)
            .border(1.dp, LocalCustomColors.current.border, MaterialTheme.shapes.extraLarge)
    ) {
        // The icon is built once and kept in its cache.
        val cloudCheck = CloudCheckIcon.cache ?: ImageVector.Builder(
            name = "CloudCheck",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(fill = SolidColor(Color(0xFF3E3E3E))) {
                moveTo(6.0456f, 8.2605f)
                curveTo(6.2192f, 6.8489f, 6.8885f, 5.5448f, 7.9343f, 4.5809f)
                curveTo(8.9801f, 3.617f, 10.3342f, 3.0559f, 11.7553f, 2.9977f)
                curveTo(13.1763f, 2.9395f, 14.5718f, 3.388f, 15.6929f, 4.2632f)
                curveTo(16.814f, 5.1383f, 17.5877f, 6.3833f, 17.8761f, 7.776f)
                curveTo(16.4675f, 7.3998f, 14.9843f, 7.4036f, 13.5777f, 7.7871f)
                curveTo(12.171f, 8.1705f, 10.8911f, 8.9199f, 9.8682f, 9.9589f)
                curveTo(8.8454f, 10.9979f, 8.1162f, 12.2894f, 7.7548f, 13.7019f)
                curveTo(7.3935f, 15.1144f, 7.4129f, 16.5974f, 7.8111f, 18f)
                horizontalLineTo(6.3756f)
                curveTo(5.1095f, 18.0027f, 3.892f, 17.5127f, 2.9807f, 16.6336f)
                curveTo(2.0694f, 15.7546f, 1.5359f, 14.5555f, 1.493f, 13.2901f)
                curveTo(1.4502f, 12.0247f, 1.9013f, 10.7922f, 2.751f, 9.8535f)
                curveTo(3.6006f, 8.9148f, 4.7822f, 8.3435f, 6.0456f, 8.2605f)
                close()
            }
            path(fill = SolidColor(Color(0xFF3E3E3E)), pathFillType = PathFillType.EvenOdd) {
                moveTo(16f, 23f)
                curveTo(16.9193f, 23f, 17.8295f, 22.8189f, 18.6788f, 22.4672f)
                curveTo(19.5281f, 22.1154f, 20.2997f, 21.5998f, 20.9497f, 20.9497f)
                curveTo(21.5998f, 20.2997f, 22.1154f, 19.5281f, 22.4672f, 18.6788f)
                curveTo(22.8189f, 17.8295f, 23f, 16.9193f, 23f, 16f)
                curveTo(23f, 15.0807f, 22.8189f, 14.1705f, 22.4672f, 13.3212f)
                curveTo(22.1154f, 12.4719f, 21.5998f, 11.7003f, 20.9497f, 11.0503f)
                curveTo(20.2997f, 10.4002f, 19.5281f, 9.8846f, 18.6788f, 9.5328f)
                curveTo(17.8295f, 9.1811f, 16.9193f, 9f, 16f, 9f)
                curveTo(14.1435f, 9f, 12.363f, 9.7375f, 11.0503f, 11.0503f)
                curveTo(9.7375f, 12.363f, 9f, 14.1435f, 9f, 16f)
                curveTo(9f, 17.8565f, 9.7375f, 19.637f, 11.0503f, 20.9497f)
                curveTo(12.363f, 22.2625f, 14.1435f, 23f, 16f, 23f)
                close()
                moveTo(18.6699f, 12.8281f)
                curveTo(19.0949f, 12.3906f, 19.7623f, 12.3906f, 20.1872f, 12.8281f)
                curveTo(20.6043f, 13.2574f, 20.6043f, 13.9191f, 20.1872f, 14.3484f)
                lineTo(15.5015f, 19.1719f)
                curveTo(15.4155f, 19.2605f, 15.309f, 19.348f, 15.1723f, 19.4106f)
                curveTo(15.033f, 19.4743f, 14.8888f, 19.5f, 14.7429f, 19.5f)
                curveTo(14.5969f, 19.5f, 14.4527f, 19.4743f, 14.3134f, 19.4106f)
                curveTo(14.1767f, 19.348f, 14.0702f, 19.2605f, 13.9842f, 19.1719f)
                lineTo(11.8128f, 16.9366f)
                curveTo(11.3957f, 16.5073f, 11.3957f, 15.8456f, 11.8128f, 15.4163f)
                curveTo(12.2377f, 14.9789f, 12.9051f, 14.9789f, 13.3301f, 15.4163f)
                lineTo(14.7429f, 16.8707f)
                lineTo(18.6699f, 12.8281f)
                close()
            }
        }.build().also { CloudCheckIcon.cache = it }

        // The lambda is remembered with all three values it reads as keys. It is rebuilt only when
        // the sign-in state or either callback changes, and the same instance is reused across
        // other recompositions.
        val onToggleClick = remember(onAutoBackupToggle, isSignedIn, onSignIn) {
            {
                // Signed in, a tap toggles auto-backup. Signed out, the same tap starts sign-in
                // instead, so the row is never inert.
                if (isSignedIn) {
                    onAutoBackupToggle()
                } else {
                    onSignIn()
                }
            }
        }
        // The Switch has no onCheckedChange, so taps land on the row and go through onToggleClick.
        // enabled follows isSignedIn, which shows the switch as disabled while signed out even
        // though the row still responds.
        SettingsItem(
            icon = cloudCheck,
            title = stringResource(2131820623),
            description = stringResource(2131820625),
            onClick = onToggleClick,
            trailing = {
                Switch(
                    checked = isAutoBackupEnabled,
                    onCheckedChange = null,
                    enabled = isSignedIn
                )
            }
        )

        // Last-sync details are shown only with an account. lastSyncTime may be null and is passed
        // through unchanged.
        if (isSignedIn) {
            LastSyncSummary(lastSyncTime, isSyncing, onSyncNowClick)
        }

        // Both flags must be true before the network row is shown. Turning auto-backup off or
        // signing out removes the row, and animateContentSize animates the change.
        if (isAutoBackupEnabled && isSignedIn) {
            // The icon is built once and kept in its cache.
            val cloudGlobe = CloudGlobeIcon.cache ?: ImageVector.Builder(
                name = "CloudGlobe",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // The first path has the same coordinates as the first path of the CloudSync and
                // CloudCheck icons. Only the EvenOdd path that follows differs between the three
                // icons.
                path(fill = SolidColor(Color(0xFF3E3E3E))) {
                    moveTo(6.0456f, 8.2605f)
                    curveTo(6.2192f, 6.8489f, 6.8885f, 5.5448f, 7.9343f, 4.5809f)
                    curveTo(8.9801f, 3.617f, 10.3342f, 3.0559f, 11.7553f, 2.9977f)
                    curveTo(13.1763f, 2.9395f, 14.5718f, 3.388f, 15.6929f, 4.2632f)
                    curveTo(16.814f, 5.1383f, 17.5877f, 6.3833f, 17.8761f, 7.776f)
                    curveTo(16.4675f, 7.3998f, 14.9843f, 7.4036f, 13.5777f, 7.7871f)
                    curveTo(12.171f, 8.1705f, 10.8911f, 8.9199f, 9.8682f, 9.9589f)
                    curveTo(8.8454f, 10.9979f, 8.1162f, 12.2894f, 7.7548f, 13.7019f)
                    curveTo(7.3935f, 15.1144f, 7.4129f, 16.5974f, 7.8111f, 18f)
                    horizontalLineTo(6.3756f)
                    curveTo(5.1095f, 18.0027f, 3.892f, 17.5127f, 2.9807f, 16.6336f)
                    curveTo(2.0694f, 15.7546f, 1.5359f, 14.5555f, 1.493f, 13.2901f)
                    curveTo(1.4502f, 12.0247f, 1.9013f, 10.7922f, 2.751f, 9.8535f)
                    curveTo(3.6006f, 8.9148f, 4.7822f, 8.3435f, 6.0456f, 8.2605f)
                    close()
                }
                // This path also uses EvenOdd, so its overlapping closed subpaths leave unfilled
                // gaps wherever they cover each other an even number of times.
                path(fill = SolidColor(Color(0xFF3E3E3E)), pathFillType = PathFillType.EvenOdd) {
                    moveTo(16f, 23f)
                    curveTo(16.9193f, 23f, 17.8295f, 22.8189f, 18.6788f, 22.4672f)
                    curveTo(19.5281f, 22.1154f, 20.2997f, 21.5998f, 20.9497f, 20.9497f)
                    curveTo(21.5998f, 20.2997f, 22.1154f, 19.5281f, 22.4672f, 18.6788f)
                    curveTo(22.8189f, 17.8295f, 23f, 16.9193f, 23f, 16f)
                    curveTo(23f, 15.0807f, 22.8189f, 14.1705f, 22.4672f, 13.3212f)
                    curveTo(22.1154f, 12.4719f, 21.5998f, 11.7003f, 20.9497f, 11.0503f)
                    curveTo(20.2997f, 10.4002f, 19.5281f, 9.8846f, 18.6788f, 9.5328f)
                    curveTo(17.8295f, 9.1811f, 16.9193f, 9f, 16f, 9f)
                    curveTo(14.1435f, 9f, 12.363f, 9.7375f, 11.0503f, 11.0503f)
                    curveTo(9.7375f, 12.363f, 9f, 14.1435f, 9f, 16f)
                    curveTo(9f, 17.8565f, 9.7375f, 19.637f, 11.0503f, 20.9497f)
                    curveTo(12.363f, 22.2625f, 14.1435f, 23f, 16f, 23f)
                    close()
                    moveTo(12.4645f, 19.5355f)
                    curveTo(13.4021f, 20.4732f, 14.6739f, 21f, 16f, 21f)
                    curveTo(17.3261f, 21f, 18.5979f, 20.4732f, 19.5355f, 19.5355f)
                    curveTo(20.4732f, 18.5979f, 21f, 17.3261f, 21f, 16f)
                    curveTo(21f, 14.6739f, 20.4732f, 13.4021f, 19.5355f, 12.4645f)
                    curveTo(18.5979f, 11.5268f, 17.3261f, 11f, 16f, 11f)
                    curveTo(14.6739f, 11f, 13.4021f, 11.5268f, 12.4645f, 12.4645f)
                    curveTo(11.5268f, 13.4021f, 11f, 14.6739f, 11f, 16f)
                    curveTo(11f, 17.3261f, 11.5268f, 18.5979f, 12.4645f, 19.5355f)
                    close()
                    moveTo(17.965f, 15f)
                    horizontalLineTo(19.875f)
                    curveTo(20.0444f, 15.6559f, 20.0444f, 16.3441f, 19.875f, 17f)
                    horizontalLineTo(17.965f)
                    curveTo(18.011f, 16.3341f, 18.011f, 15.6659f, 17.965f, 15f)
                    close()
                    moveTo(17.855f, 18f)
                    horizontalLineTo(19.465f)
                    curveTo(18.9959f, 18.8102f, 18.2584f, 19.431f, 17.38f, 19.755f)
                    curveTo(17.6119f, 19.1924f, 17.7715f, 18.6027f, 17.855f, 18f)
                    close()
                    moveTo(16f, 20f)
                    curveTo(15.73f, 20f, 15.37f, 19.2f, 15.165f, 18f)
                    horizontalLineTo(16.835f)
                    curveTo(16.63f, 19.2f, 16.27f, 20f, 16f, 20f)
                    close()
                    moveTo(16.96f, 15f)
                    curveTo(17.0143f, 15.6656f, 17.0143f, 16.3344f, 16.96f, 17f)
                    horizontalLineTo(15.04f)
                    curveTo(14.9857f, 16.3344f, 14.9857f, 15.6656f, 15.04f, 15f)
                    horizontalLineTo(16.96f)
                    close()
                    moveTo(14.035f, 17f)
                    horizontalLineTo(12.125f)
                    curveTo(11.9556f, 16.3441f, 11.9556f, 15.6559f, 12.125f, 15f)
                    horizontalLineTo(14.035f)
                    curveTo(13.989f, 15.6659f, 13.989f, 16.3341f, 14.035f, 17f)
                    close()
                    moveTo(14.62f, 19.755f)
                    curveTo(13.7416f, 19.431f, 13.0041f, 18.8102f, 12.535f, 18f)
                    horizontalLineTo(14.145f)
                    curveTo(14.25f, 18.675f, 14.41f, 19.275f, 14.62f, 19.755f)
                    close()
                    moveTo(17.38f, 12.245f)
                    curveTo(18.2584f, 12.569f, 18.9959f, 13.1898f, 19.465f, 14f)
                    horizontalLineTo(17.855f)
                    curveTo(17.75f, 13.325f, 17.59f, 12.725f, 17.38f, 12.245f)
                    close()
                    moveTo(16f, 12f)
                    curveTo(16.27f, 12f, 16.63f, 12.8f, 16.835f, 14f)
                    horizontalLineTo(15.165f)
                    curveTo(15.37f, 12.8f, 15.73f, 12f, 16f, 12f)
                    close()
                    moveTo(14.145f, 14f)
                    horizontalLineTo(12.535f)
                    curveTo(13.0041f, 13.1898f, 13.7416f, 12.569f, 14.62f, 12.245f)
                    curveTo(14.41f, 12.725f, 14.245f, 13.325f, 14.145f, 14f)
                    close()
                }
            }.build().also { CloudGlobeIcon.cache = it }

            // The row title is a fixed resource. The description below changes with the selected
            // network.
            val backupOverTitle = stringResource(2131820626)
            // The when covers all three BackupOver entries and is used as an expression, so adding
            // a fourth entry stops this from compiling until a string resource is mapped for it.
            val backupOverText = stringResource(
                when (backupOver) {
                    BackupOver.WIFI -> 2131821060
                    BackupOver.CELLULAR -> 2131820655
                    BackupOver.ALL -> 2131821061
                }
            )
            // Keyed on the dialog state, so the same show reference is kept across recompositions
            // while that state object stays the same.
            val showBackupOverDialog = remember(backupOverDialog) { backupOverDialog::show }
            // Tapping the row opens the network dialog. The trailing arrow icon is decorative,
            // with no contentDescription.
            SettingsItem(
                icon = cloudGlobe,
                title = backupOverTitle,
                description = backupOverText,
                onClick = showBackupOverDialog,
                trailing = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = null
                    )
                }
            )
        }
    }
}

/**
 * Builds the one-line storage caption under the account name, using the sign-in flag and the text
 * passed as used.
 */
@Composable
private fun StorageUsageText(isSignedIn: Boolean, used: String?) {
    val storageQuota = StorageQuota
    val total = remember(0L) {
        mutableStateOf("0 B")
    }
    val usedSize = remember(0L) {
        mutableStateOf("0 B")
    }

    // Signed out, the caption is a fixed resource string. The final branch shows the used
    // argument, which DriveAccountCard fills with the account email, or an empty string when that
    // is null.
    val storageText = if (!isSignedIn) {
        stringResource(2131821010)
    } else if (storageQuota != StorageQuota) {
        stringResource(2131821020) + ": " + usedSize.value + "/" + total.value
    } else {
        used ?: ""
    }

    // maxLines = 1 with ellipsis overflow keeps a long caption to a single truncated line. The
    // explicit colour and 14 sp size override the bodyLarge style's values.
    Text(
        text = storageText,
        color = LocalCustomColors.current.textColorSecondary,
        fontSize = 14.sp,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.bodyLarge,
    )
}
