package app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.notes.ui.defaultIconButton
import app.richtext.UndoManager
import app.icons.RedoIcon
import app.icons.UndoIcon

/**
 * Undo and redo buttons placed in one row; each is enabled only while its stack has entries.
 */
class UndoRedoButtons(
    private val historyState: UndoManager,
    private val color: Color,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) = composer.call {
        // Row layout node holding both buttons
        Row(Modifier, Arrangement.Start, Alignment.Top) { buttons(currentComposer) }
    }

    private fun buttons(composer: Composer) {
        composer.startReplaceGroup(-2065649846)
        // The undo handler is a method reference on historyState and is rebuilt only when a
        // different instance is passed.
        val undoChanged = composer.changedInstance(historyState)
        var onUndo = composer.rememberedValue()
        val empty = Composer.Empty
        if (undoChanged || onUndo === empty) {
            val undoAction: () -> Unit = historyState::undo
            composer.updateRememberedValue(undoAction)
            onUndo = undoAction
        }
        composer.endReplaceGroup()
        val undoImage = UndoIcon.getUndo()
        val undoLabel = composer.string(2131821044)
        // Enabled only while the undo stack has entries; the same rule with the redo stack applies
        // below.
        composer.call {
            defaultIconButton(
                onUndo as () -> Unit,
                undoImage,
                enabled = historyState.undoStack.isNotEmpty(),
                contentDescription = undoLabel,
                tint = color,
            )
        }

        composer.startReplaceGroup(-2065638198)
        val redoChanged = composer.changedInstance(historyState)
        var onRedo = composer.rememberedValue()
        if (redoChanged || onRedo === empty) {
            val redoAction: () -> Unit = historyState::redo
            composer.updateRememberedValue(redoAction)
            onRedo = redoAction
        }
        composer.endReplaceGroup()
        val redoImage = RedoIcon.getCachedIcon()
        val redoLabel = composer.string(2131820980)
        composer.call {
            defaultIconButton(
                onRedo as () -> Unit,
                redoImage,
                enabled = historyState.redoStack.isNotEmpty(),
                contentDescription = redoLabel,
                tint = color,
            )
        }
    }
}
