package app.widget;

import app.ads.base.RoomCoroutines;

import android.app.Activity;

/**
 * switchId 0 pops this screen and also sends the task to the background. Any other value only
 * pops. With one or no screens on the stack, both finish the activity. If the activity is null,
 * nothing happens at the root.
 */
public final class BackHandlerAction implements W9.a {
    public final int switchId;
    public final t3.c_2 navigator;
    public final NotePickerEntry screen;
    public final i2.s_2 activity;

    public BackHandlerAction(t3.c_2 navigator, NotePickerEntry screen, i2.s_2 activity, int switchId) {
        this.switchId = switchId;
        this.navigator = navigator;
        this.screen = screen;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0: {
                t3.c_2 activityState = this.navigator;
                int depth = activityState.f();
                Activity hostActivity = this.activity;
                // A depth above 1 means another screen remains to show after popping.
                if (depth > 1) {
                    RoomCoroutines.popScreenIfMatches(activityState, this.screen);
                    if (hostActivity != null) {
                        hostActivity.moveTaskToBack(true);
                    }
                } else if (hostActivity != null) {
                    hostActivity.finish();
                }
                return J9.z_2.a;
            }
            default: {
                t3.c_2 activityState2 = this.navigator;
                if (activityState2.f() > 1) {
                    RoomCoroutines.popScreenIfMatches(activityState2, this.screen);
                } else {
                    Activity hostActivity2 = this.activity;
                    if (hostActivity2 != null) {
                        hostActivity2.finish();
                    }
                }
                return J9.z_2.a;
            }
        }
    }
}
