/*
 * Applies one span style to a rich-text state when invoked. The style is built from the stored
 * long by SpanStyles.background or SpanStyles.color, depending on the mode.
 */
package app.ui;

import com.mohamedrejeb.richeditor.model.RichTextState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackgroundRefreshAction implements Function0 {
    public final ExecutionMode mode;
    public final RichTextState store;
    public final long timeoutMillis;

    public BackgroundRefreshAction(ExecutionMode mode, RichTextState store, long timeoutMillis) {
        this.mode = mode;
        this.store = store;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public Object invoke() {
        // Only BACKGROUND takes the first branch; every other mode, null included, falls to
        // SpanStyles.color.
        if (this.mode == ExecutionMode.BACKGROUND) {
            this.store.addSpanStyle(SpanStyles.background(this.timeoutMillis));

        } else {
            this.store.addSpanStyle(SpanStyles.color(this.timeoutMillis));
        }

        return Unit.INSTANCE;
    }
}
