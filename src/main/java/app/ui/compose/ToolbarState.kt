package app.ui.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The drawing canvas's controller as the drawing screen's toolbars read it: whether a stroke is
 * being drawn, whether undo/redo can run, the undo, redo and save actions the canvas installs, and the saved drawing.
 */
class ToolbarState {
    var isDrawing by mutableStateOf(false)
    var undoEnabled by mutableStateOf(false)
    var redoEnabled by mutableStateOf(false)

    /** The undo/redo buttons show once there is history either way. */
    val historyVisible: Boolean get() = undoEnabled || redoEnabled

    var onUndo: () -> Unit = {}
    var onRedo: () -> Unit = {}
    var onSave: suspend () -> Unit = {}

    /** The drawing as saved, once saved. */
    var drawing: Any? = null

    fun undo() = onUndo()

    fun redo() = onRedo()

    suspend fun save() = onSave()
}
