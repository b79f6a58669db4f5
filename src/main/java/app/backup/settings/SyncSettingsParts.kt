package app.backup.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.backup2.DialogBase
import app.backup2.SortOptionItem
import app.backup2.showConfirmDialog
import app.mail.ToggleState
import app.model.BackupNetwork
import app.notes.ui.BasicNoteButton
import app.mail.DateTimeFormats
import app.state.LoadState
import app.state.LoadingState
import kotlinx.datetime.Instant
import com.lanvavia.notes.R

/** A sync is running. */
internal val LoadState.isSyncing: Boolean get() = this is LoadingState

/** Opens the dialog. */
internal fun ToggleState.show() = setState(true)

/** Day and time of the last sync, as the app shows times ("dd MMM, HH:mm"); empty when never. */
@Composable
internal fun formatInstant(time: Instant?): String = time?.let { DateTimeFormats.formatRelative(it) }.orEmpty()

/** A row button of the sync screen; while [busy] (a sync running) it takes no taps. */
@Composable
internal fun SettingsButton(
    onClick: () -> Unit,
    modifier: Modifier,
    busy: Boolean,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    content: @Composable RowScope.() -> Unit,
) = BasicNoteButton(onClick, modifier, enabled = !busy, contentPadding = contentPadding, content = content)

/** Asks before logging out of Google Drive; confirming runs [onLogout]. */
@Composable
internal fun LogoutDialog(state: ToggleState, onLogout: () -> Unit) {
    showConfirmDialog(
        state = state,
        title = stringResource(R.string.logout_title),
        content = stringResource(R.string.logout_message),
        secondaryText = stringResource(R.string.logout_cancel),
        confirmText = stringResource(R.string.logout_confirm),
        onConfirm = onLogout,
    )
}

/** Which connection backups may use: one row per choice, the current one marked. */
@Composable
internal fun BackupOverDialog(state: ToggleState, current: BackupNetwork, onSelect: (BackupNetwork) -> Unit) {
    if (!state.getState()) return
    DialogBase(state, PaddingValues(vertical = 24.dp)) {
        for (network in BackupNetwork.entries) {
            val label = when (network) {
                BackupNetwork.WIFI -> 2131821060
                BackupNetwork.CELLULAR -> 2131820655
                BackupNetwork.ALL -> 2131821061
            }
            SortOptionItem(stringResource(label), network == current, {
                onSelect(network)
                state.setState(false)
            })
        }
    }
}
