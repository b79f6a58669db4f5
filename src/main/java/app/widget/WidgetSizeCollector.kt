package app.widget

import app.model.Note
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the action with the id of the given note.
 */
class WidgetSizeCollector(
    private val sizeAction: suspend (Long) -> Unit,
    private val widgetState: Note
) : suspend (CoroutineScope) -> Unit {

    /**
     * Calls the action once, with the id of the note read at invocation time.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sizeAction(widgetState.id)
    }
}
