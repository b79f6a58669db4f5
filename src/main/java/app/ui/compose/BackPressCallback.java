/*
 * Back-press handler whose action depends on $callbackType. Type 0 finishes the MainActivity
 * together with the activities below it in its affinity, type 1 passes the callback itself to a
 * stored Function1, and any other type finishes a WidgetProviderActivity. The first constructor
 * registers the callback as enabled. The second fixes the type at 1 and lets the caller choose
 * whether it starts enabled.
 */
package app.ui.compose;

import com.lanvavia.notes.ui.MainActivity;
import com.lanvavia.notes.ui.widget.WidgetProviderActivity;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function1;

public final class BackPressCallback extends OnBackPressedCallback {
    public final int $callbackType;
    public final Object target;

    public BackPressCallback(ComponentActivity activityHandle, int callbackType) {
        // Passing true makes the callback enabled as soon as it is built.
        super(true);
        this.$callbackType = callbackType;
        this.target = activityHandle;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.$callbackType) {
            case 0:
                ((MainActivity) this.target).finishAffinity();
                return;
            case 1:
                ((Function1) this.target).invoke(this);
                return;
            // Any type other than 0 or 1 must be a WidgetProviderActivity.
            default:
                ((WidgetProviderActivity) this.target).finishAffinity();
                return;
        }
    }

    public BackPressCallback(Function1 function1, boolean enabled) {
        super(enabled);
        this.$callbackType = 1;
        this.target = function1;
    }
}
