/*
 * Callback that renders one of four composables, each taking only the captured no-argument
 * handler, the composer and a mask. Variant 0 renders ratingBar, 1 BiometricGate, 2 LockScreen,
 * and any other value googleSignInButton. Every branch passes the captured mask with bit 0 set
 * through ChangedFlags.updateChangedFlags; the mask given to invoke is only unboxed.
 */
package app.backup2;

import app.biometric.BiometricComposablesKt;
import app.premium.SettingsComposables;

import runtime.ChangedFlags;
import runtime.Composer;
import base.Unit;
import functions.BiCallback;
import functions.Function0;

public final class MultiActionLambda implements BiCallback {
    public final int variant;
    public final Function0 onClick;
    public final int changedBits;

    /**
     * Arguments arrive as mask, variant, handler, which differs from the field order; swapping the
     * two ints would pick the wrong branch.
     */
    public MultiActionLambda(int changedBits,int variant, Function0 onClick) {
        this.variant = variant;
        this.onClick = onClick;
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
                RatingScreenKt.ratingBar(onClick, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int updatedFlags = ChangedFlags.updateChangedFlags(changedBits | 1);
                BiometricComposablesKt.BiometricGate(onClick, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                int updatedFlags = ChangedFlags.updateChangedFlags(changedBits | 1);
                BiometricComposablesKt.LockScreen(onClick, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            // Covers 3 and every other value, including negatives.
            default: {
                int updatedFlags = ChangedFlags.updateChangedFlags(changedBits | 1);
                SettingsComposables.googleSignInButton(onClick, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
