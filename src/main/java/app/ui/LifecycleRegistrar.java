/*
 * Detaches a lifecycle observer from an activity's lifecycle when invoked and returns Unit. The
 * mode selects one of three branches, but every branch performs the same removal, so the mode has
 * no effect on the outcome.
 */
package app.ui;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.Lifecycle;
import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LifecycleRegistrar implements Function0 {
    public final LifecycleEventObserver observer;
    public final FragmentActivity holder;
    public final int mode;

    /**
     * The parameter order differs from the field order: the holder comes first and the mode last.
     * A null holder is accepted and makes invoke do nothing.
     */
    public LifecycleRegistrar(FragmentActivity holder, LifecycleEventObserver observer, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.observer = observer;
    }

    @Override
    public Object invoke() {
        Lifecycle lifecycle;
        switch (this.mode) {
            case 0:
                FragmentActivity activityHandle = this.holder;
                // The removal is guarded by null checks on the activity and its lifecycle. Each
                // guard skips the removal rather than throwing, so invoke does not fail when the
                // activity is missing.
                if (activityHandle != null) {
                    lifecycle = activityHandle.getLifecycle();
                    if (lifecycle != null) {
                        lifecycle.removeObserver(this.observer);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                FragmentActivity activityHandle2 = this.holder;
                if (activityHandle2 != null) {
                    lifecycle = activityHandle2.getLifecycle();
                    if (lifecycle != null) {
                        lifecycle.removeObserver(this.observer);
                    }
                }
                return Unit.INSTANCE;
            default:
                FragmentActivity activityHandle3 = this.holder;
                if (activityHandle3 != null) {
                    lifecycle = activityHandle3.getLifecycle();
                    if (lifecycle != null) {
                        lifecycle.removeObserver(this.observer);
                    }
                }
                return Unit.INSTANCE;
        }

    }

}
