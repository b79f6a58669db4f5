package app.ui;

import app.richtext.NoteContent;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import app.cache.actions.A_2;

/**
 * Supplies an A_2 wrapping a long that is picked by mode.
 */
public final class CacheSizeProvider implements Function0 {
    public final ExecutionMode mode;
    public final NoteContent store;


    public CacheSizeProvider(ExecutionMode mode, NoteContent store) {
        this.mode = mode;
        this.store = store;
    }

    @Override
    public Object invoke() {
        long totalSize;
        // A null mode falls back to A_2.i without touching the store.
        if (this.mode == null) {
            totalSize = A_2.i;
        } else {
            // Ordinal 0 is BACKGROUND.
            switch (this.mode.ordinal()) {
                case 0:
                    totalSize = this.store.getCurrentSpanStyle().l_2;
                    break;
                case 1:
                    totalSize = this.store.getCurrentSpanStyle().a_3.a();
                    break;
                // Any ordinal past 1 throws NoWhenBranchMatchedException, so a new ExecutionMode
                // constant needs its own case here.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        return new A_2(totalSize);
    }
}
