/*
 * Draws a disabled, non-interactive switch, checked only when enabled and selected are both true.
 */
package app.backup.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.Switch
import androidx.compose.ui.Modifier

@Composable
private fun RowScope.SyncToggleContent(
    enabled: Boolean,
    selected: Boolean,
) {
    Switch((enabled && selected), null, Modifier, null, false)
}
