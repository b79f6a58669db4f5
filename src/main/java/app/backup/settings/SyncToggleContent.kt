package app.backup.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.ui.SettingsSwitch

@Composable
private fun RowScope.SyncToggleContent(
    enabled: Boolean,
    selected: Boolean,
) {
    // The switch shows on only when enabled and selected are both true. A disabled option always
    // reads off.
    SettingsSwitch((enabled && selected), null, null, null, false)
}
