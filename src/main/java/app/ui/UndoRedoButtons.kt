/*
 * Emits one row layout node directly through the composer, with an undo and then a redo icon
 * button as its children. The node's measure policy, composition locals, key hash and modifier are
 * set before the children are emitted, and endNode closes the node after them. Each button's click
 * handler is a bound reference to historyState, stored in its own group. Each button is enabled
 * only while its stack is non-empty.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import app.ui.UiNodes.invalidApplier
import app.ui.UiNodes.rowMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize as materializeModifier
import app.ui.UiNodes as ComposeUiNode
import app.components.IconActionButton
import app.richtext.UndoManager
import app.icons.RedoIcon
import app.icons.UndoIcon

@OptIn(androidx.compose.runtime.InternalComposeApi::class)
class UndoRedoButtons(
    private val historyState: UndoManager,
    private val color: Color,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    /**
     * This has no skip check, so every call re-emits the row and both buttons.
     */
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // Row layout node holding both buttons
        val modifier = Modifier
        val measurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materializeModifier(modifier)
        val factory = ComposeUiNode.Constructor
        // invalidApplier is called when the composer's applier is not an Applier.
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        // The row node is created while inserting, as on first composition. Later calls reuse the
        // existing node.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is applied when the node is new or the value stored in this slot differs.
        // Otherwise no update is made.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

        composer.startReplaceGroup(-2065649846)
        val undoChanged = composer.changedInstance(historyState)
        var onUndo = composer.rememberedValue()
        val empty = Composer.Empty
        if (undoChanged || onUndo === empty) {
            // The reference is bound to the current historyState. A different instance makes
            // changedInstance true and rebuilds the handler, so clicks never reach a stale object.
            val undoAction: () -> Unit = historyState::undo
            composer.updateRememberedValue(undoAction)
            onUndo = undoAction
        }
        composer.endReplaceGroup()
        val undoImage = UndoIcon.getUndo()
        val undoLabel = stringResource(2131821044, composer)
        // The fifth argument is true only while undoStack has entries, so the button is disabled
        // with an empty history. 0 and 396 are passed as they stand.
        IconActionButton(
            onUndo as () -> Unit,
            undoImage,
            null,
            0f,
            historyState.undoStack.isNotEmpty(),
            undoLabel,
            color,
            0f,
            null,
            composer,
            0,
            396,
        )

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
        val redoLabel = stringResource(2131820980, composer)
        IconActionButton(
            onRedo as () -> Unit,
            redoImage,
            null,
            0f,
            historyState.redoStack.isNotEmpty(),
            redoLabel,
            color,
            0f,
            null,
            composer,
            0,
            396,
        )
        // This closes the node opened by startReusableNode, so both buttons emitted in between
        // become its children.
        composer.endNode()
    }
}
