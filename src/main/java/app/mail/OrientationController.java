/*
 * When the effect is disposed, it requests on the stored activity the orientation value it was
 * constructed with.
 */
package app.mail;

import android.app.Activity;

import androidx.compose.runtime.DisposableEffectResult;

public final class OrientationController implements DisposableEffectResult {
    public final Activity activity;
    /**
     * Applied only in dispose; building this object does not change the orientation.
     */
    public final int orientation;

    public OrientationController(Activity activityHandle, int i) {
        this.activity = activityHandle;
        this.orientation = i;
    }

    @Override
    public final void dispose() {
        this.activity.setRequestedOrientation(this.orientation);
    }
}
