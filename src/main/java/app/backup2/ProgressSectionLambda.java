/*
 * Callback that shows SortingComponents.SortingDialog for the captured state, ProgressItem and
 * click handler, drawing with the composer passed as its first argument. The second argument is
 * cast and discarded. The dialog instead receives the captured mask with its lowest bit set, run
 * through ChangedFlags.updateChangedFlags.
 */
package app.backup2;

import app.mail.ToggleState;
import app.model.ProgressItem;

import runtime.ChangedFlags;
import runtime.Composer;
import base.Unit;
import functions.BiCallback;
import functions.Function1;

public final class ProgressSectionLambda implements BiCallback {
    /**
     * Picks the switch branch, but variant 0 and every other value make the same dialog call.
     */
    public final int variant;
    public final ToggleState uiState;
    public final ProgressItem item;
    public final Function1 onClick;
    public final int changedBits;

    public ProgressSectionLambda(ToggleState uiState, ProgressItem item, Function1 onClick, int changedBits,int variant) {
        this.variant = variant;
        this.uiState = uiState;
        this.item = item;
        this.onClick = onClick;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int variant = this.variant;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        switch (variant) {
            case 0: {
                int updatedFlags = ChangedFlags.updateChangedFlags(changedBits | 1);
                Function1 handler = onClick;
                SortingComponents.SortingDialog(uiState, item, handler, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updatedFlags = ChangedFlags.updateChangedFlags(changedBits | 1);
                Function1 handler = onClick;
                SortingComponents.SortingDialog(uiState, item, handler, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
