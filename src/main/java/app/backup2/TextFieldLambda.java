/*
 * Callback that shows NoteDialogs.showConfirmSheet for the captured state, text and no-argument
 * handler, using the composer from its first argument. The mask argument is only cast and dropped.
 * The sheet gets the captured mask with its lowest bit set, passed through
 * ChangedFlags.updateChangedFlags.
 */
package app.backup2;

import app.mail.ToggleState;

import runtime.ChangedFlags;
import runtime.Composer;
import base.Unit;
import functions.BiCallback;
import functions.Function0;

public final class TextFieldLambda implements BiCallback {
    /**
     * Selects the switch branch; 0 and any other value make the same call.
     */
    public final int variant;
    public final ToggleState uiState;
    public final String text;
    public final Function0 onChange;
    public final int changedBits;

    public TextFieldLambda(ToggleState uiState, String text, Function0 onChange,int changedBits,int variant) {
        this.variant =  variant;
        this.uiState = uiState;
        this.text = text;
        this.onChange = onChange;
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
                Function0 handler = onChange;
                NoteDialogs.showConfirmSheet(uiState, text, handler, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updatedFlags = ChangedFlags.updateChangedFlags(changedBits | 1);
                Function0 handler = onChange;
                NoteDialogs.showConfirmSheet(uiState, text, handler, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
