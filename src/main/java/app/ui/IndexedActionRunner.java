/*
 * Runs a completion step when the current index is the list's last; otherwise it moves focus down
 * through the focus manager.
 */
package app.ui;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.focus.FocusManager;

public final class IndexedActionRunner implements Function0 {
    public final int index;
    public final List items;
    public final Function0 action;
    public final Function1 onAdvance;
    public final FocusManager errorHandler;

    public IndexedActionRunner(int index, List items, Function0 action, Function1 onAdvance, FocusManager errorHandler) {
        this.index = index;
        this.items = items;
        this.action = action;
        this.onAdvance = onAdvance;
        this.errorHandler = errorHandler;
    }

    @Override
    public final Object invoke() {
        int lastIndex = CollectionsKt.getLastIndex(this.items);
        int current = this.index;
        // With three items, lastIndex is 2, so index 2 runs the action and then reports 3 to
        // onAdvance, while index 0 or 1 only moves focus. An empty list gives a lastIndex of -1.
        if (current == lastIndex) {
            this.action.invoke();
            Integer next = current + 1;
            this.onAdvance.invoke(next);
        } else {
            SpanStyles.moveFocusDown(this.errorHandler);
        }

        return Unit.INSTANCE;
    }

}
