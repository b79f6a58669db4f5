/*
 * Fills a menu column with up to eight text buttons, as the body lambda of a column that receives
 * a ColumnScope, a Composer and change flags. Four buttons always appear. Four depend on
 * isReadOnly, showExtra and isTrashed. Each label is read as a string resource, and some labels
 * are chosen by a flag. Each click handler is an object built from the constructor's callbacks and
 * shared objects. That object is stored in the composer's slot table and rebuilt only when a
 * captured input changes. Buttons are emitted in a fixed order, and that order decides the menu
 * order.
 */
package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.components.TextActionButton
import analytics.AnalyticsHelper as BackupManager
import app.backup2.ClickAction
import app.backup2.ClickAction as ItemAction
import app.backup2.NoteSettingsAction
import app.mail.ToggleState

/**
 * The Boolean flags choose which buttons appear and which label each shows. The callbacks,
 * editorController and sheetState are captured by the click-handler objects.
 */
class EditorMenuButtons(
    private val isReadOnly: Boolean,
    private val isPinned: Boolean,
    private val editorController: ToggleState,
    private val onCopy: () -> Unit,
    private val sheetState: BackupManager,
    private val showExtra: Boolean,
    private val onPrimary: () -> Unit,
    private val onSecondary: () -> Unit,
    private val onMove: (Boolean) -> Unit,
    private val isTrashed: Boolean,
    private val onDuplicate: () -> Unit,
    private val useAltIcon: Boolean,
    private val onSwitchType: () -> Unit,
    private val onLastAction: () -> Unit,
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * changed carries the caller's change flags for this call.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // The call skips when bit 0 is clear and bit 4 is set, and the composer allows skipping.
        // For example, changed = 16 gives 16 and 17 = 16, so nothing is emitted and the group end
        // is reached. changed = 17 gives 17, so the menu is rebuilt.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // This outer group surrounds the button that depends on isReadOnly. The slots after it
        // keep their positions whether or not that button is emitted.
        composer.startReplaceGroup(-838368068)
        // rememberedValue returns this sentinel when nothing is stored yet at the current slot, as
        // on first composition.
        val empty = Composer.Empty
        if (!isReadOnly) {
            val pinLabel = if (isPinned) {
                groupedStringResource(composer, -838365660, 2131820711)
            } else {
                groupedStringResource(composer, -838364284, 2131820975)
            }
            composer.startReplaceGroup(-838362047)
            // Boolean or does not short-circuit, so every changed and changedInstance call runs
            // each time and records its current value in its own slot. Any true result forces a
            // new handler.
            val pinChanged = composer.changedInstance(editorController) or composer.changed(onCopy) or
                composer.changedInstance(sheetState) or composer.changed(isPinned)
            var onPinClick = composer.rememberedValue()
            // The handler is rebuilt when a captured input differs or no handler was stored yet.
            // Otherwise the stored instance is reused across recompositions.
            if (pinChanged || onPinClick === empty) {
                onPinClick = NoteSettingsAction(editorController, onCopy, sheetState, isPinned)
                composer.updateRememberedValue(onPinClick)
            }
            composer.endReplaceGroup()
            // The stored slot value is typed Any?, so it is cast back to the click function before
            // it is passed.
            TextActionButton(0, null, onPinClick as () -> Unit, null, composer, pinLabel)
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(-838354704)
        if (showExtra) {
            val unpinLabel = stringResource(2131820701, composer)
            composer.startReplaceGroup(-838350915)
            val primaryChanged = composer.changedInstance(editorController) or composer.changed(onPrimary)
            var onPrimaryClick = composer.rememberedValue()
            if (primaryChanged || onPrimaryClick === empty) {
                onPrimaryClick = ItemAction(editorController, onPrimary, 3)
                composer.updateRememberedValue(onPrimaryClick)
            }
            composer.endReplaceGroup()
            TextActionButton(0, null, onPrimaryClick as () -> Unit, null, composer, unpinLabel)
        }
        composer.endReplaceGroup()

        val copyLabel = stringResource(2131821006, composer)
        composer.startReplaceGroup(-838343998)
        val secondaryChanged = composer.changedInstance(editorController) or composer.changed(onSecondary) or
            composer.changedInstance(sheetState)
        var onSecondaryClick = composer.rememberedValue()
        if (secondaryChanged || onSecondaryClick === empty) {
            onSecondaryClick = ClickAction(9, onSecondary, editorController, sheetState)
            composer.updateRememberedValue(onSecondaryClick)
        }
        composer.endReplaceGroup()
        TextActionButton(0, null, onSecondaryClick as () -> Unit, null, composer, copyLabel)

        val moveLabel = stringResource(2131821007, composer)
        composer.startReplaceGroup(-838336146)
        val moveChanged = composer.changedInstance(editorController) or composer.changed(onMove) or
            composer.changedInstance(sheetState)
        var onMoveClick = composer.rememberedValue()
        if (moveChanged || onMoveClick === empty) {
            // This button and the next one capture the same three inputs and differ only in the
            // trailing 0 or 1. Each sits in its own group, so each keeps its own stored handler.
            onMoveClick = PdfShareOrPrintAction(editorController, onMove, sheetState, 0)
            composer.updateRememberedValue(onMoveClick)
        }
        composer.endReplaceGroup()
        TextActionButton(0, null, onMoveClick as () -> Unit, null, composer, moveLabel)

        val view = stringResource(2131820969, composer)
        composer.startReplaceGroup(-838328152)
        val viewChanged = composer.changedInstance(editorController) or composer.changed(onMove) or
            composer.changedInstance(sheetState)
        var onViewClick = composer.rememberedValue()
        if (viewChanged || onViewClick === empty) {
            onViewClick = PdfShareOrPrintAction(editorController, onMove, sheetState, 1)
            composer.updateRememberedValue(onViewClick)
        }
        composer.endReplaceGroup()
        TextActionButton(0, null, onViewClick as () -> Unit, null, composer, view)

        composer.startReplaceGroup(-838323015)
        // The button is left out while isTrashed is true. The surrounding group keeps the later
        // slots aligned.
        if (!isTrashed) {
            val duplicateLabel = stringResource(2131820981, composer)
            composer.startReplaceGroup(-838319040)
            val duplicateChanged = composer.changedInstance(editorController) or composer.changed(onDuplicate)
            var onDuplicateClick = composer.rememberedValue()
            if (duplicateChanged || onDuplicateClick === empty) {
                onDuplicateClick = ItemAction(editorController, onDuplicate, 4)
                composer.updateRememberedValue(onDuplicateClick)
            }
            composer.endReplaceGroup()
            TextActionButton(0, null, onDuplicateClick as () -> Unit, null, composer, duplicateLabel)
        }
        composer.endReplaceGroup()

        // Each branch reads its label inside a group with its own key. Flipping useAltIcon
        // replaces that group instead of reading a slot written by the other branch.
        val typeLabel = if (useAltIcon) {
            groupedStringResource(composer, -838313410, 2131821045)
        } else {
            groupedStringResource(composer, -838312228, 2131820771)
        }
        composer.startReplaceGroup(-838310479)
        val typeChanged = composer.changedInstance(editorController) or composer.changed(onSwitchType)
        var onTypeClick = composer.rememberedValue()
        if (typeChanged || onTypeClick === empty) {
            onTypeClick = ItemAction(editorController, onSwitchType, 5)
            composer.updateRememberedValue(onTypeClick)
        }
        composer.endReplaceGroup()
        TextActionButton(0, null, onTypeClick as () -> Unit, null, composer, typeLabel)

        // This button appears only with showExtra, and isTrashed chooses its label.
        if (showExtra) {
            val lastLabel = if (isTrashed) {
                groupedStringResource(composer, -217666815, 2131821043)
            } else {
                groupedStringResource(composer, -217595453, 2131820616)
            }
            composer.startReplaceGroup(-838298464)
            val lastChanged = composer.changedInstance(editorController) or composer.changed(onLastAction)
            var onLastClick = composer.rememberedValue()
            if (lastChanged || onLastClick === empty) {
                onLastClick = ItemAction(editorController, onLastAction, 6)
                composer.updateRememberedValue(onLastClick)
            }
            composer.endReplaceGroup()
            TextActionButton(0, null, onLastClick as () -> Unit, null, composer, lastLabel)
        }
    }
}

// Reads a string resource inside its own replace group
private fun groupedStringResource(composer: Composer, key: Int, id: Int): String {
    composer.startReplaceGroup(key)
    val text = stringResource(id, composer)
    // The group is closed before returning, so start and end calls stay paired for every caller.
    composer.endReplaceGroup()
    return text
}
