/*
 * Reads a boxed long from the rich-text state's current span style, picking the SpanStyles.colorOf
 * flag from the mode, or an unspecified value when no mode is set.
 */
package app.ui;

import com.mohamedrejeb.richeditor.model.RichTextState;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

public final class CacheSizeProvider implements Function0 {
    public final ExecutionMode mode;
    public final RichTextState store;


    public CacheSizeProvider(ExecutionMode mode, RichTextState store) {
        this.mode = mode;
        this.store = store;
    }

    @Override
    public Object invoke() {
        long totalSize;
        if (this.mode == null) {
            totalSize = SpanStyles.unspecifiedColor();
        } else {
            // Ordinal 0 is BACKGROUND.
            switch (this.mode.ordinal()) {
                // The switch is on ordinal, so reordering the ExecutionMode constants changes
                // which flag is passed; an ordinal beyond 1 throws NoWhenBranchMatchedException.
                case 0:
                    totalSize = SpanStyles.colorOf(this.store.getCurrentSpanStyle(), true);
                    break;
                case 1:
                    totalSize = SpanStyles.colorOf(this.store.getCurrentSpanStyle(), false);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        return SpanStyles.boxedColor(totalSize);
    }
}
