package app.drive

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.ui.accent.AppTheme
import kotlinx.coroutines.launch

/**
 * caseIndex selects the action. 0 casts receiver to SignInManager and any other value casts it to
 * AppTheme, so a mismatched pair throws ClassCastException.
 */
internal class DriveCallback(
    private val caseIndex: Int,
    private val receiver: Any
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        // Success of the sign-out task: clear the account and notify listeners
        0 -> {
            val manager = receiver as SignInManager
            manager.signInState.value = null
            // The state is cleared synchronously first, then listeners are notified off the main
            // thread with a null name.
            manager.scope.launch(manager.dispatcher) {
                signedInCoroutine(manager, null)
            }
            Unit
        }
        // Semantics block labelled with the theme entry's name
        else -> {
            (p1 as SemanticsPropertyReceiver).contentDescription = (receiver as AppTheme).name
            Unit
        }
    }
}
