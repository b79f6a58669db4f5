/*
 * Restart lambda for the formatting toolbar. invoke passes the captured note content, execution
 * mode, three actions, modifier and menu state to NoteToolbarKt.FormatToolbar, together with the
 * Composer argument. Unlike the icon and label lambdas, it takes no defaults mask. The changed
 * flags come from the value stored at construction with bit 0 set, then run through
 * ChangedFlags.update.
 */
package app.ui;

import app.richtext.NoteContent;
import core.Unit;
import foundation.MenuState;
import functions.BiCallback;
import functions.Function0;
import runtime.ChangedFlags;
import runtime.Composer;

public final class NoteTextComposable implements BiCallback {
    public final NoteContent noteContent;
    public final ExecutionMode executionMode;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final androidx.compose.ui.g_2 modifier;
    public final MenuState menuState;
    public final int changed;

    public NoteTextComposable(NoteContent noteContent, ExecutionMode executionMode, Function0 firstAction, Function0 secondAction, Function0 thirdAction, androidx.compose.ui.g_2 modifier, MenuState menuState, int changed) {
        this.noteContent = noteContent;
        this.executionMode = executionMode;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.modifier = modifier;
        this.menuState = menuState;
        this.changed = changed;
    }

    @Override // BiCallback
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Example: a stored changed value of 6 becomes 7 before the update.
        int changedFlags = ChangedFlags.update(this.changed | 1);
        NoteContent noteContent = this.noteContent;
        ExecutionMode executionMode = this.executionMode;
        Function0 firstAction = this.firstAction;
        Function0 secondAction = this.secondAction;
        Function0 thirdAction = this.thirdAction;
        androidx.compose.ui.g_2 modifier = this.modifier;
        MenuState menuState = this.menuState;
        NoteToolbarKt.FormatToolbar(noteContent, executionMode, firstAction, secondAction, thirdAction, modifier, menuState, (Composer) obj, changedFlags);
        return Unit.INSTANCE;
    }
}
