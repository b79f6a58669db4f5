/*
 * Composable callback that calls MainActivity.drawerContent again with the captured dark-theme
 * flag, the t3.c_2 value and the composer it receives. The stored change flags are passed with
 * their lowest bit set through S0_2.a. Both variant branches run the same call.
 */
package app.ui.compose;

import J9.z_2;

import c0.S0_2;

import com.lanvavia.notes.ui.MainActivity;

public final class ActivityStateLambda implements W9.e_2 {
    public final int $$changed;
    public final int $$default;
    public final MainActivity activity;
    public final t3.c_2 backStack;
    public final boolean darkTheme;

    public ActivityStateLambda(MainActivity mainActivity, boolean darkTheme, t3.c_2 navigator, int changed, int variant) {
        this.$$default = variant;
        this.activity = mainActivity;
        this.darkTheme = darkTheme;
        // The field named backStack holds the value passed in as navigator.
        this.backStack = navigator;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        z_2 unit = z_2.a;
        t3.c_2 stateViewModel = this.backStack;
        boolean darkTheme = this.darkTheme;
        MainActivity activity = this.activity;
        final int changed = this.$$changed;
        final int variant = this.$$default;
        c0.l composer = (c0.l) obj;
        ((Integer) obj2).intValue();
        boolean skipCleanup = MainActivity.skipCleanup;
        switch (variant) {
            case 0:
                // With changed 2, the flags sent are 2 | 1 = 3.
                activity.drawerContent(darkTheme, stateViewModel, composer, S0_2.a(changed | 1));
                return unit;
            default:
                activity.drawerContent(darkTheme, stateViewModel, composer, S0_2.a(changed | 1));
                return unit;
        }
    }
}
