/*
 * Keeps two composable lambdas as companion constants so callers share one instance each: a
 * snackbar renderer whose colors are read from MaterialTheme where it is invoked, so it follows
 * the surrounding theme, and an empty RowScope content slot.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable

class PreviewContent {
    companion object {

        // Snackbar drawn with theme colors
        val CARD_CONTENT: @Composable (SnackbarData) -> Unit = {
            Snackbar(
                snackbarData = it,
                containerColor = MaterialTheme.colorScheme.secondaryContainer,
                contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
                actionColor = MaterialTheme.colorScheme.primary,
                actionContentColor = MaterialTheme.colorScheme.onSecondaryContainer
            )
        }

        // Empty content
        val BOX_CONTENT: @Composable RowScope.() -> Unit = {}
    }
}
