/*
 * Restart lambda for the editor actions row. invoke hands the captured toolbar state, active flag,
 * four click actions, modifier and enabled flag to NoteToolbarKt.EditorActionsRow with the
 * supplied Composer. The stored changed flags drive the call, not the Integer argument, after bit
 * 0 is set and ChangedFlags.update runs. Every captured value is final, so a redraw reuses exactly
 * what the first call saw.
 */
package app.ui;

import core.Unit;
import functions.BiCallback;
import functions.Function0;
import runtime.ChangedFlags;
import runtime.Composer;

public final class NoteToolbarComposable implements BiCallback {
    public final ToolbarState toolbarState;
    /**
     * active and enabled are separate flags, passed second and eighth respectively.
     */
    public final boolean active;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final androidx.compose.ui.g_2 modifier;
    public final boolean enabled;
    public final int changed;

    public NoteToolbarComposable(ToolbarState toolbarState, boolean active, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, androidx.compose.ui.g_2 modifier, boolean enabled, int changed) {
        this.toolbarState = toolbarState;
        this.active = active;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override // BiCallback
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // For example, a stored changed value of 8 becomes 9. Bit 0 is set even if it already was,
        // so 9 stays 9.
        int changedFlags = ChangedFlags.update(this.changed | 1);
        ToolbarState toolbarState = this.toolbarState;
        boolean active = this.active;
        Function0 firstAction = this.firstAction;
        Function0 secondAction = this.secondAction;
        Function0 thirdAction = this.thirdAction;
        Function0 fourthAction = this.fourthAction;
        androidx.compose.ui.g_2 modifier = this.modifier;
        boolean enabled = this.enabled;
        NoteToolbarKt.EditorActionsRow(toolbarState, active, firstAction, secondAction, thirdAction, fourthAction, modifier, enabled, (Composer) obj, changedFlags);
        return Unit.INSTANCE;
    }
}
