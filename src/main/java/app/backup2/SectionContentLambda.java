/*
 * Callback that shows NoteComponents.showEditDialog for the captured UiMessage, change callback
 * and action, drawing with the composer passed in. The mask given to invoke is unboxed and
 * dropped. The dialog gets the captured mask with its lowest bit set, via
 * ChangedFlags.updateChangedFlags.
 */
package app.backup2;

import app.ui.UiMessage;

import runtime.ChangedFlags;
import runtime.Composer;
import base.Unit;
import functions.BiCallback;
import functions.Function0;
import functions.Function1;

public final class SectionContentLambda implements BiCallback {
    /**
     * Selects a branch, though 0 and every other value lead to the same dialog call.
     */
    public final int variant;
    public final UiMessage owner;
    public final Function1 onChange;
    public final Function0 action;
    public final int changedBits;

    public SectionContentLambda(UiMessage owner, Function1 onChange, Function0 action, int changedBits,int variant) {
        this.variant =  variant;
        this.owner = owner;
        this.onChange = onChange;
        this.action = action;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int variant = this.variant;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        switch (variant) {
            case 0: {
                int updatedFlags = ChangedFlags.updateChangedFlags(changedBits | 1);
                NoteComponents.showEditDialog(owner, onChange, action, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updatedFlags = ChangedFlags.updateChangedFlags(changedBits | 1);
                NoteComponents.showEditDialog(owner, onChange, action, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
