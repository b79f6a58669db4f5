/*
 * Lifecycle observer that runs a callback for selected events, with the event set chosen by an
 * integer at construction.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function0;

public final class LifecycleCallbackObserver implements LifecycleEventObserver {
    public final int eventType;
    public final Function0 callback;

    public LifecycleCallbackObserver(int eventType, Function0 callback) {
        this.eventType = eventType;
        this.callback = callback;
    }



    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Type 0 fires on ON_CREATE and ON_STOP; type 1 and every other value fire only on
        // ON_PAUSE. All other events are ignored, and the callback runs on each matching event,
        // not just the first.
        switch (this.eventType) {
            case 0:
                if (event == Lifecycle.Event.ON_CREATE || event == Lifecycle.Event.ON_STOP) {
                    this.callback.invoke();
                }
                return;
            case 1:
                if (event == Lifecycle.Event.ON_PAUSE) {
                    this.callback.invoke();
                }
                return;
            default:
                if (event == Lifecycle.Event.ON_PAUSE) {
                    this.callback.invoke();
                }
        }
    }

}
