package app.backup2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import app.mail.ToggleState
import kotlinx.coroutines.CoroutineScope

/** Closes a bottom sheet: hides [sheet] with its animation, then turns [state] off. [completion] is unused. */
@OptIn(ExperimentalMaterial3Api::class)
class PlayClickBody(private val sheet: SheetState, private val state: ToggleState, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheet.hide()
        state.setState(false)
    }
}
