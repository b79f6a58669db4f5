package app.ui;

import Y0.J_2;
import app.richtext.NoteContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackgroundRefreshAction implements Function0 {
    public final ExecutionMode mode;
    public final NoteContent store;
    public final long timeoutMillis;

    public BackgroundRefreshAction(ExecutionMode mode, NoteContent store, long timeoutMillis) {
        this.mode = mode;
        this.store = store;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public Object invoke() {
        // BACKGROUND puts timeoutMillis into the twelfth J_2 argument and other modes put it into
        // the first. The trailing int differs between branches and must change together with that
        // slot.
        if (this.mode == ExecutionMode.BACKGROUND) {
            this.store.applySpanStyle(new J_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, this.timeoutMillis, null, null, 63487));

        } else {
            this.store.applySpanStyle(new J_2(this.timeoutMillis, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
        }

        return Unit.INSTANCE;
    }
}
