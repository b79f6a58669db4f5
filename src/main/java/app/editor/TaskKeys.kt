package app.editor

import app.model.NoteTask
import app.ui.ViewModelState

/** Lazy-list key of a checklist row: the task's id. */
class TaskKeySelector(private val kind: Int) : (NoteTask) -> Any {
    override fun invoke(task: NoteTask): Any = task.id
}

/** The add button under a checklist: a new last task, which takes the focus. */
class TaskClickAction(
    private val viewModel: ViewModelState,
    private val onUpdateFocusedIndex: (Int?) -> Unit,
    private val taskList: List<NoteTask>,
    private val switchingField: Int,
) : () -> Unit {
    override fun invoke() {
        onUpdateFocusedIndex(viewModel.addTask(taskList.lastIndex))
    }
}
