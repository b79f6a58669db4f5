package app.ui.compose;

import com.lanvavia.notes.ui.MainActivity;
import com.lanvavia.notes.ui.widget.WidgetProviderActivity;

import i2.G_2;

public final class BackPressCallback extends d.u_2 {
    public final int $callbackType;
    public final Object target;

    /**
     * Starts enabled. Types 0 and 3 call finishAffinity, which finishes the activity and the ones
     * below it that share its affinity.
     */
    public BackPressCallback(i2.s_2 activityHandle, int callbackType) {
        super(true);
        this.$callbackType = callbackType;
        this.target = activityHandle;
    }

    @Override
    public final void a() {
        switch (this.$callbackType) {
            case 0:
                ((MainActivity) this.target).finishAffinity();
                return;
            case 1:
                ((W9.c_2) this.target).invoke(this);
                return;
            case 2:
                G_2 fragmentManager = (G_2) this.target;
                fragmentManager.x(true);
                // After x(true), this flag decides between fragmentManager.O and g.d.
                if (fragmentManager.h.a) {
                    fragmentManager.O();
                    return;
                } else {
                    fragmentManager.g.d();
                    return;
                }
            // Any type other than 0, 1 or 2 must be a WidgetProviderActivity.
            default:
                ((WidgetProviderActivity) this.target).finishAffinity();
                return;
        }
    }

    public BackPressCallback(W9.c_2 function1, boolean enabled) {
        super(enabled);
        // Type 1 passes this callback itself to the function.
        this.$callbackType = 1;
        this.target = function1;
    }

    public BackPressCallback(G_2 fragmentManager) {
        // Created disabled, so it does nothing until it is enabled elsewhere.
        super(false);
        this.$callbackType = 2;
        this.target = fragmentManager;
    }
}
