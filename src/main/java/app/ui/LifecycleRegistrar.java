package app.ui;

import A1.g_2;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.x_2;
import i2.s_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Passes observer to f on holder's q. The call runs only when both holder and q are non-null.
 */
public final class LifecycleRegistrar implements Function0 {
    public final LifecycleEventObserver observer;
    public final s_2 holder;
    public final int mode;

    public LifecycleRegistrar(s_2 holder, LifecycleEventObserver observer, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.observer = observer;
    }

    @Override
    public Object invoke() {
        x_2 lifecycle;
        // All three modes run the same steps, so mode changes nothing here.
        switch (this.mode) {
            case 0:
                g_2 activityHandle = this.holder;
                // A null holder or a null q makes the call a silent no-op rather than a
                // NullPointerException.
                if (activityHandle != null) {
                    lifecycle = activityHandle.q;
                    if (lifecycle != null) {
                        lifecycle.f(this.observer);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                g_2 activityHandle2 = this.holder;
                if (activityHandle2 != null) {
                    lifecycle = activityHandle2.q;
                    if (lifecycle != null) {
                        lifecycle.f(this.observer);
                    }
                }
                return Unit.INSTANCE;
            default:
                g_2 activityHandle3 = this.holder;
                if (activityHandle3 != null) {
                    lifecycle = activityHandle3.q;
                    if (lifecycle != null) {
                        lifecycle.f(this.observer);
                    }
                }
                return Unit.INSTANCE;
        }

    }

}
