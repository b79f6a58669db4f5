package app.drawing.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.viewinterop.AndroidView
import app.brush.BrushPalette
import app.notes.voyager.CallbackDispatcher
import app.ui.compose.ToolbarState
import com.raed.rasmview.RasmView

/**
 * The drawing surface: a RasmView drawing with the palette's selected brush (CallbackDispatcher 1
 * applies it). Its strokes feed the toolbar's undo and redo, and saving exports the drawing into
 * [controller].
 */
@Composable
fun DrawingCanvas(controller: ToolbarState, palette: BrushPalette) {
    val brush = palette.v()
    AndroidView(
        factory = { context ->
            RasmView(context).also { view ->
                view.onHistoryChanged = { canUndo, canRedo -> controller.undoEnabled = canUndo; controller.redoEnabled = canRedo }
                controller.onUndo = view::undo
                controller.onRedo = view::redo
                controller.onSave = { controller.drawing = view.exportRasm().asImageBitmap() }
            }
        },
        modifier = Modifier.fillMaxSize(),
        update = { view -> CallbackDispatcher(1, brush).invoke(view) },
    )
}
