/*
 * Builds a no-argument callback that moves a shared section-focus state to one fixed section and,
 * only when that changes the state, launches a coroutine that calls showSectionHint with the
 * snackbar host, a string resource, the section and the state. callbackType 0 selects TITLE_FIELD
 * and its string resource; every other value selects TASK_LIST and a different one.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.SnackbarHostState as J6_2
import app.ui.ViewRole as NoteSection

class FocusStateUpdater(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val titleFocusState: MutableState<NoteSection?>,
    private val snackbarHost: J6_2,
    private val callbackType: Int
) : () -> Unit {

    // Switches the focused section once and launches the follow-up job for it
    override fun invoke() {
        when (callbackType) {
            0 -> {
                val string = context.getString(2131821035)
                val section = NoteSection.TITLE_FIELD
                // This guard makes a repeated call a no-op while the section is already selected,
                // so no second coroutine is launched, although the string above is still resolved
                // from the context on every call.
                if (titleFocusState.value != section) {
                    titleFocusState.value = section
                    coroutineScope.launch {
                        showSectionHint(snackbarHost, string, section, titleFocusState)
                    }
                }
            }

            else -> {
                val string = context.getString(2131820660)
                val section = NoteSection.TASK_LIST
                if (titleFocusState.value != section) {
                    titleFocusState.value = section
                    coroutineScope.launch {
                        showSectionHint(snackbarHost, string, section, titleFocusState)
                    }
                }
            }
        }
    }
}
