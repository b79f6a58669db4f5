/*
 * Rebuilds a call to DatePickerComponents.DatePickerDialog from the state, date and select handler
 * captured at construction. It acts as a two-argument callback that receives a composer and a
 * boxed changed mask. The incoming mask is only cast; the dialog instead gets the captured mask
 * with its lowest bit set, passed through ChangedFlags.updateChangedFlags.
 */
package app.backup2;

import app.mail.ToggleState;

import runtime.ChangedFlags;
import runtime.Composer;
import base.Unit;
import kotlinx.datetime.LocalDate;
import functions.BiCallback;
import functions.Function1;

public final class DateSectionLambda implements BiCallback {
    /**
     * Selects the branch in invoke; 0 and every other value lead to the same dialog call.
     */
    public final int variant;
    public final ToggleState uiState;
    public final LocalDate date;
    public final Function1 onSelect;
    public final int changedBits;

    public DateSectionLambda(ToggleState uiState, LocalDate date, Function1 onSelect, int changedBits,int variant) {
        this.variant = variant;
        this.uiState = uiState;
        this.date = date;
        this.onSelect = onSelect;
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
                Function1 handler = onSelect;
                DatePickerComponents.DatePickerDialog(uiState, date, handler, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updatedFlags = ChangedFlags.updateChangedFlags(changedBits | 1);
                Function1 handler = onSelect;
                DatePickerComponents.DatePickerDialog(uiState, date, handler, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
