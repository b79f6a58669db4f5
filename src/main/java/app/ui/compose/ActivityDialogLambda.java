/*
 * Composable callback that calls MainActivity.noteListContent again with the captured preferences
 * and the composer it receives. The saved change flags are passed on with their lowest bit set
 * through S0_2.a. Both variant branches make the same call. The Integer argument is unboxed and
 * then ignored.
 */
package app.ui.compose;

import J9.z_2;

import c0.S0_2;

import app.preferences.AppPreferences;

import com.lanvavia.notes.ui.MainActivity;

public final class ActivityDialogLambda implements W9.e_2 {
    public final int $$changed;
    public final int $$default;
    public final MainActivity activity;
    public final AppPreferences dialogState;

    public ActivityDialogLambda(MainActivity mainActivity, AppPreferences dialogState, int changed, int variant) {
        this.$$default = variant;
        this.activity = mainActivity;
        this.dialogState = dialogState;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        z_2 unit = z_2.a;
        AppPreferences dialogState = this.dialogState;
        MainActivity activity = this.activity;
        final int changed = this.$$changed;
        final int variant = this.$$default;
        c0.l composer = (c0.l) obj;
        ((Integer) obj2).intValue();
        boolean skipCleanup = MainActivity.skipCleanup;
        switch (variant) {
            case 0:
                // OR-ing 1 sets the lowest bit before S0_2.a wraps the flags, so a stored value of
                // 4 is sent as 5 and 5 stays 5.
                activity.noteListContent(dialogState, composer, S0_2.a(changed | 1));
                return unit;
            default:
                activity.noteListContent(dialogState, composer, S0_2.a(changed | 1));
                return unit;
        }
    }
}
