/*
 * Shows a snackbar and, once showSnackbar returns after dismissal, clears the shared role only if
 * it still equals this source, so a newer selection is kept.
 */
package app.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState

class ClearSelectionCoroutine(
    private val snackbarHostState: SnackbarHostState,
    private val message: String,
    private val sourceId: ViewRole,
    private val state: MutableState<ViewRole?>,
) {

    suspend fun run() {
        snackbarHostState.showSnackbar(message)
        if (state.value == sourceId) {
            state.value = null
        }
    }
}
