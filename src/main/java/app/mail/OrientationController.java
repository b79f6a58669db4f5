package app.mail;

import c0.S_2;

public final class OrientationController implements S_2 {
    public final i2.s_2 activity;
    public final int orientation;

    public OrientationController(i2.s_2 activityHandle, int i) {
        this.activity = activityHandle;
        this.orientation = i;
    }

    @Override
    public final void a() {
        this.activity.setRequestedOrientation(this.orientation);
    }
}
