/*
 * Callback that renders RecordingSheetContent.RecordingPanel from a captured long value, a
 * RecordingModifier and three no-argument callbacks, passed in the order they were captured. The
 * composer comes from the first argument. The second argument is unboxed and otherwise ignored;
 * the panel gets the captured mask with bit 0 set, passed through ChangedFlags.updateChangedFlags.
 */
package app.backup2;

import app.audio.RecordingModifier;

import runtime.ChangedFlags;
import runtime.Composer;
import base.Unit;
import functions.BiCallback;
import functions.Function0;

public final class LongArgsLambda implements BiCallback {
    public final long rawValue;
    public final RecordingModifier modifier;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;
    public final int changedBits;

    public LongArgsLambda(long rawValue, RecordingModifier modifier, Function0 onFirst, Function0 onSecond, Function0 onThird, int changedBits) {
        this.rawValue = rawValue;
        this.modifier = modifier;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        int updatedFlags = ChangedFlags.updateChangedFlags(changedBits | 1);
        RecordingSheetContent.RecordingPanel(
                rawValue,
                modifier,
                onFirst,
                onSecond,
                onThird,
                composer,
                updatedFlags
        );
        return Unit.INSTANCE;
    }
}
