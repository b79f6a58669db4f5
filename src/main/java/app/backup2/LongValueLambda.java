/*
 * Callback that renders RecordingSheetContent.ElapsedTimeText for a captured long value. It uses
 * the composer passed in and the captured mask with bit 0 set, run through
 * ChangedFlags.updateChangedFlags.
 */
package app.backup2;

import runtime.ChangedFlags;
import runtime.Composer;
import base.Unit;
import functions.BiCallback;

public final class LongValueLambda implements BiCallback {
    public final long rawValue;
    public final int changedBits;

    public LongValueLambda(long rawValue, int changedBits) {
        this.rawValue = rawValue;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        int updatedFlags = ChangedFlags.updateChangedFlags(changedBits | 1);
        RecordingSheetContent.ElapsedTimeText(rawValue, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
