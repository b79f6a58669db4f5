/*
 * Handles a two-flag permission result. On a grant, it sets one of two toggle states depending on
 * whether exact alarms can be scheduled; on a denial, it runs a callback.
 */
package app.ui;

import android.content.Context;
import app.mail.ToggleState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PermissionResultHandler implements Function2 {
    public final Context context;
    public final ToggleState primaryLauncher;
    public final ToggleState fallbackLauncher;
    public final Function0 onDenied;


    public PermissionResultHandler(Context context, ToggleState primaryLauncher, ToggleState fallbackLauncher, Function0 onDenied) {
        this.context = context;
        this.primaryLauncher = primaryLauncher;
        this.fallbackLauncher = fallbackLauncher;
        this.onDenied = onDenied;
    }

    @Override
    public final Object invoke(Object grantedArg, Object deniedArg) {
        boolean granted = ((Boolean) grantedArg).booleanValue();
        boolean denied = ((Boolean) deniedArg).booleanValue();
        // granted wins over denied, and when both are false nothing happens. For example, (true,
        // true) sets a toggle and skips onDenied, while (false, true) only runs onDenied.
        if (granted) {
            if (NoteComposablesKt.canScheduleExactAlarms2(this.context)) {
                this.primaryLauncher.setState(true);
            } else {
                this.fallbackLauncher.setState(true);
            }
        } else if (denied) {
            this.onDenied.invoke();
        }

        return Unit.INSTANCE;
    }

}
