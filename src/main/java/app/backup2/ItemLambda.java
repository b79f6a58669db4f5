/*
 * Callback that, given a composer and a boxed changed mask, renders
 * RecordingSheetContent.RecordingSheet with the captured state and click handler. The incoming
 * mask is only cast; the sheet gets the captured mask with its lowest bit set, run through
 * ChangedFlags.updateChangedFlags.
 */
package app.backup2;

import app.mail.ToggleState;

import runtime.ChangedFlags;
import runtime.Composer;
import base.Unit;
import functions.BiCallback;
import functions.Function1;

public final class ItemLambda implements BiCallback {
    /**
     * Chooses the switch branch; both branches make the same call, so any value gives the same
     * sheet.
     */
    public final int variant;
    public final ToggleState uiState;
    public final Function1 onClick;
    public final int changedBits;

    public ItemLambda(ToggleState uiState, Function1 onClick, int changedBits, int variant) {
        this.variant = variant;
        this.uiState = uiState;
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
                RecordingSheetContent.RecordingSheet(uiState, handler, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updatedFlags = ChangedFlags.updateChangedFlags(changedBits | 1);
                Function1 handler = onClick;
                RecordingSheetContent.RecordingSheet(uiState, handler, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
