/*
 * Performs one step of a countdown: it applies the action to the stored task and reports the
 * decremented count.
 */
package app.ui;

import app.model.NoteTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RepeatInvoker implements Function0 {
    public final int count;
    public final Function1 action;
    public final NoteTask item;
    public final Function1 onProgress;

    public RepeatInvoker(int count, Function1 action, NoteTask item, Function1 onProgress) {
        this.count = count;
        this.action = action;
        this.item = item;
        this.onProgress = onProgress;
    }

    @Override
    public final Object invoke() {
        int remaining = this.count;
        // A zero or negative count does nothing; a count of 3 runs the action once and passes 2 to
        // onProgress.
        if (remaining > 0) {
            this.action.invoke(this.item);
            Integer next = remaining - 1;
            this.onProgress.invoke(next);
        }

        return Unit.INSTANCE;
    }

}
