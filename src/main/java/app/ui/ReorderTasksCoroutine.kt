/*
 * Moves a task when one task row is dragged over another, provided both list items are task rows.
 * Both positions are looked up by key in items but applied to the view model's task list. Example:
 * with ids a, b and c, dragging a onto c gives from 0 and to 2, and removeAt(0) followed by add(2,
 * a) yields b, c, a.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListItemInfo
import app.ads.base.logEvent
import analytics.AnalyticsHelper
import app.model.NoteTask

class ReorderTasksCoroutine(
    private val firstItem: LazyListItemInfo,
    private val secondItem: LazyListItemInfo,
    private val items: List<NoteTask>,
    private val reorderHelper: androidx.compose.ui.hapticfeedback.HapticFeedback,
    private val viewModel: ViewModelState,
    private val analytics: AnalyticsHelper,
) {

    suspend fun run() {
        if (firstItem.contentType != ViewRole.TASK_LIST || secondItem.contentType != ViewRole.TASK_LIST) {
            return
        }
        val fromIndex = items.indexOfFirst { task -> task.id == firstItem.key }
        val toIndex = items.indexOfFirst { task -> task.id == secondItem.key }
        // The haptic tick fires even when a key is not found and nothing moves.
        reorderHelper.performHapticFeedback(androidx.compose.ui.hapticfeedback.HapticFeedbackType.TextHandleMove)
        val tasks = (viewModel as ViewModelState).tasks
        // A missing key gives -1, and these bounds keep the indices valid for tasks, which can be
        // a different list from items.
        if (fromIndex >= 0 && toIndex >= 0 && fromIndex < tasks.size && toIndex < tasks.size) {
            runCatching { tasks.add(toIndex, tasks.removeAt(fromIndex)) }
                .exceptionOrNull()
                ?.printStackTrace()
        }
        // Logged once both items are task rows, whether or not the move happened.
        analytics.logEvent("note_task_reorder")
    }
}
