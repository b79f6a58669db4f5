/*
 * Back and close handling for the note picker: a Function0 that either pops the picker screen off
 * the Voyager navigator or, when it is the only screen, finishes the host activity.
 * NotePickerEntry builds one with switchId 0 as its back action and one with 1 as its close
 * action; both return Unit.
 */
package app.widget;

import app.ads.base.RoomCoroutines;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import cafe.adriel.voyager.navigator.Navigator;

public final class BackHandlerAction implements kotlin.jvm.functions.Function0 {
    public final int switchId;
    public final Navigator navigator;
    public final NotePickerEntry screen;
    public final FragmentActivity activity;

    public BackHandlerAction(Navigator navigator, NotePickerEntry screen, FragmentActivity activity, int switchId) {
        this.switchId = switchId;
        this.navigator = navigator;
        this.screen = screen;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // With 0 and a stack of, say, 3 screens, the navigator and this screen go to
        // popScreenIfMatches and then moveTaskToBack(true) sends the whole task behind other apps;
        // with 1 screen the activity is finished. A null activity skips both activity calls.
        switch (this.switchId) {
            case 0: {
                Navigator activityState = this.navigator;
                int depth = activityState.getSize();
                Activity hostActivity = this.activity;
                if (depth > 1) {
                    RoomCoroutines.popScreenIfMatches(activityState, this.screen);
                    if (hostActivity != null) {
                        hostActivity.moveTaskToBack(true);
                    }
                } else if (hostActivity != null) {
                    hostActivity.finish();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Any other switchId pops only when more than one screen is stacked and otherwise
                // finishes the activity; the task is never moved back here.
                Navigator activityState2 = this.navigator;
                if (activityState2.getSize() > 1) {
                    RoomCoroutines.popScreenIfMatches(activityState2, this.screen);
                } else {
                    Activity hostActivity2 = this.activity;
                    if (hostActivity2 != null) {
                        hostActivity2.finish();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
