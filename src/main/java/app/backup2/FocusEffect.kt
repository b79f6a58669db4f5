package app.backup2

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

/** The effect that moves the focus to [requester] when a dialog opens. [completion] is unused. */
class FocusEffect(private val requester: FocusRequester, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        requester.requestFocus()
    }
}
