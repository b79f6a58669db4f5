/*
 * Draws the sync indicator in a row, spinning only while enabled is true.
 */
package app.backup.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.premium.syncIndicator

@Composable
private fun RowScope.SyncIconContent(enabled: Boolean) {
    syncIndicator(spinning = enabled)
}
