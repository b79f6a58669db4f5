package app.backup2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel

/**
 * The view model DialogActionFunction's kinds 18-25 act on (reset, task processing, expand and
 * filter toggles, reload, sync of a source). The class itself is not in this tree and nothing builds
 * those kinds; this declares what the branches call so they compile unchanged.
 */
abstract class ListViewModelState : ViewModel() {
    abstract val isExpanded: MutableState<Boolean>
    abstract val isFilterEnabled: MutableState<Boolean>
    abstract val status: State<Any?>
    abstract val source: Any?

    abstract fun reset()
    abstract fun reload()
    abstract suspend fun processTasks()
    abstract suspend fun sync()
}
