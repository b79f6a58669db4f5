/*
 * Builds the account and backup settings screen as one scrollable column: the Drive account card,
 * then a backup status section fed flags derived from the sign-in state and the account, then a
 * sync action button shown only when an account exists. Callbacks passed down are wrapped in
 * remember, keyed on their inputs, so children keep the same lambda across recompositions until an
 * input changes.
 */
package app.backup.settings

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.analytics.AnalyticsHelper
import app.mail.ToggleState
import app.model.SyncInfo
import app.state.LoadState
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.datetime.Instant

@Composable
internal fun AccountContent(
    account: GoogleSignInAccount?,
    onSignIn: () -> Unit,
    signInState: LoadState,
    isConnected: Boolean,
    lastSync: Instant,
    syncInfo: SyncInfo,
    onSync: () -> Unit,
    analytics: AnalyticsHelper,
    context: Context,
    onSignOutClick: () -> Unit,
    onDialogStateChange: (DialogState) -> Unit,
    toggleState: ToggleState,
    padding: PaddingValues,
) {
    // Outer padding is applied before scrolling and the 8dp horizontal inset after it, so the
    // inset scrolls along with the content.
    Column(
        modifier = Modifier
            .padding(padding)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 8.dp)
    ) {
        DriveAccountCard(
            account,
            onSignIn,
        )
        // Only LoadState.Success counts as signed in; every other LoadState makes isNotSignedIn
        // true.
        val isSignedIn = signInState is LoadState.Success
        val isNotSignedIn = !isSignedIn
        val hasAccount = account != null
        val onSignOut = remember(analytics, context, onSignOutClick) {
            onBackupClick(analytics, context, onSignOutClick)
        }
        BackupStatusSection(
            isConnected = isConnected,
            isNotSignedIn = isNotSignedIn,
            isAccountNotNull = hasAccount,
            lastSync,
            syncInfo = syncInfo,
            onSync = onSync,
            onSignOutClick = onSignOut,
            onSignIn = onSignIn,
            onDialogStateChange,
            null,
        )
        Spacer(Modifier.weight(1f))
        // With an account present but signInState not Success, the button is still shown but
        // disabled; its click calls the remembered toggleState::show reference, not onSignOut.
        if (account != null) {
            val showToggle = remember(toggleState) { toggleState::show }
            SyncActionButton(
                enabled = isSignedIn,
                onSignOutClick = showToggle,
            )
        }
    }
}
